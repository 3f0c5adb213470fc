/*
 * Holds Page and ShowCount as strings for a paged list request; neither is parsed, range-checked
 * or defaulted, so an unset field reads back as null.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class MeetingListRequest extends Request {
	private String Page;
	private String ShowCount;

	public String getPage() {
		return Page;
	}

	public void setPage(String page) {
		Page = page;
	}

	public String getShowCount() {
		return ShowCount;
	}

	public void setShowCount(String showCount) {
		ShowCount = showCount;
	}
}
