/*
 * Extends Response with one Meeting object in a field of the same name, which is null until
 * setMeeting stores one.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.Meeting;
import com.dormevik.happyselling.model.Response;

public class MeetingSummaryResponse extends Response {
	
	private Meeting Meeting;

	public Meeting getMeeting() {
		return Meeting;
	}

	public void setMeeting(Meeting meeting) {
		Meeting = meeting;
	}

	
}
