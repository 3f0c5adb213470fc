/*
 * Extends Response with one MeetingIndex rather than a list, unlike IndexListResponse, whose Index
 * field holds a list of Index.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.MeetingIndex;
import com.dormevik.happyselling.model.Response;

public class MeetingIndexResponse extends Response{
	
	private MeetingIndex Index;

	public MeetingIndex getIndex() {
		return Index;
	}

	public void setIndex(MeetingIndex index) {
		Index = index;
	}
	

}
