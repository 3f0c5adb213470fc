/*
 * Extends Response with a list of MessageInfoBean entries in MsgList; setMsgList assigns the
 * passed reference, so edits to that list show through getMsgList.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.MessageInfoBean;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class MessageInfoRespnse extends Response {
	
	private List<MessageInfoBean> MsgList;

	public List<MessageInfoBean> getMsgList() {
		return MsgList;
	}

	public void setMsgList(List<MessageInfoBean> msgList) {
		MsgList = msgList;
	}
	
}
