/*
 * Extends Response with a list of GroupMLists held in the field Reply, which getGroupMList reads
 * and setGroupMList writes; it is null until set.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.GroupMLists;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class GroupMListResponse extends Response {
	private List<GroupMLists> Reply;

	public List<GroupMLists> getGroupMList() {
		return Reply;
	}

	public void setGroupMList(List<GroupMLists> groupMList) {
		Reply = groupMList;
	}

}
