/*
 * Extends Response with a list of GroupMList entries in a field also named GroupMList; the
 * setter's lowercase parameter does not shadow the field, so no this. is needed.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.GroupMList;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class MeetingListResponse extends Response {
	private List<GroupMList> GroupMList;

	public List<GroupMList> getGroupMList() {
		return GroupMList;
	}

	public void setGroupMList(List<GroupMList> groupMList) {
		GroupMList = groupMList;
	}

	
}
