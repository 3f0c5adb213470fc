/*
 * Extends Response with a list of FriendCircleReply entries in ReplyList; setReplyList stores the
 * given reference without copying, so later edits to that list show through.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.FriendCircleReply;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class ReplyResponse extends Response {

	private List<FriendCircleReply> ReplyList;

	public List<FriendCircleReply> getReplyList() {
		return ReplyList;
	}

	public void setReplyList(List<FriendCircleReply> replyList) {
		ReplyList = replyList;
	}

	
	
}
