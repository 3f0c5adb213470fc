/*
 * Extends Response with one Group, kept in a field that shares its type's name; getGroup returns
 * null until setGroup runs.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.Group;
import com.dormevik.happyselling.model.Response;

public class GroupInfoResponse extends Response {
	
	private Group Group;

	public Group getGroup() {
		return Group;
	}

	public void setGroup(Group group) {
		Group = group;
	}


}
