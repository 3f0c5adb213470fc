/*
 * Extends Response with a list of GroupMList entries in JoinList, the same element type that
 * LaunchMeetingResponse and MeetingListResponse carry.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.GroupMList;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class JoinMeetingResponse extends Response {
	private List<GroupMList> JoinList;

	public List<GroupMList> getJoinList() {
		return JoinList;
	}

	public void setJoinList(List<GroupMList> joinList) {
		JoinList = joinList;
	}

}
