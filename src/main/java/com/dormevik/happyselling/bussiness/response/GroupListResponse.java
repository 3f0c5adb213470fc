/*
 * Extends Response with a list of Group entries; setGroupList stores the caller's list reference
 * and getGroupList returns that same list.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.Group;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class GroupListResponse extends Response {
	
	private List<Group> GroupList;

	public List<Group> getGroupList() {
		return GroupList;
	}

	public void setGroupList(List<Group> groupList) {
		GroupList = groupList;
	}
	

}
