/*
 * Extends Response with one GetMeeting in Meet, stored by reference through setMeet and null until
 * that call.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.GetMeeting;
import com.dormevik.happyselling.model.Response;

public class GetMeetingResponse extends Response{
	private GetMeeting Meet;

	public GetMeeting getMeet() {
		return Meet;
	}

	public void setMeet(GetMeeting meet) {
		Meet = meet;
	}

	
}
