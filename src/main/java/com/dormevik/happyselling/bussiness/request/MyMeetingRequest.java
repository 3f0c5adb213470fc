/*
 * Carries Page and ShowCount as strings for a paged request; the values are kept exactly as set
 * and are null until assigned.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class MyMeetingRequest extends Request {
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
