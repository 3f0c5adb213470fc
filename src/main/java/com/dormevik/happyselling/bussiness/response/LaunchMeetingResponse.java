/*
 * Extends Response with a list of GroupMList entries in SendList, stored by reference through
 * setSendList and returned by getSendList; it is null before that.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.GroupMList;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class LaunchMeetingResponse extends Response {
	private List<GroupMList> SendList;

	public List<GroupMList> getSendList() {
		return SendList;
	}

	public void setSendList(List<GroupMList> sendList) {
		SendList = sendList;
	}

}
