/*
 * Extends Response with a single MeetingChat in Chat; getChat returns whatever setChat last
 * stored, or null.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.MeetingChat;
import com.dormevik.happyselling.model.Response;

public class MeetingChatResponse extends Response {
	private MeetingChat Chat;

	public MeetingChat getChat() {
		return Chat;
	}

	public void setChat(MeetingChat chat) {
		Chat = chat;
	}
	
	
}
