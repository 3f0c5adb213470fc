/*
 * Extends Response with a list of SearchGroup entries in Groups; setGroups keeps the caller's list
 * itself, and getGroups returns it.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.SearchGroup;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class SearchGroupResponse extends Response {
	
	private List<SearchGroup> Groups;

	public List<SearchGroup> getGroups() {
		return Groups;
	}

	public void setGroups(List<SearchGroup> groups) {
		Groups = groups;
	}
	
	

}
