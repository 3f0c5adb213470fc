/*
 * Carries Page and ShowCount strings; both setters return this, so new
 * OldTopicRequest().setPage("1").setShowCount("10") builds a full request in one chain.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class OldTopicRequest extends Request {

		private String Page;
		private String ShowCount;

		public String getShowCount() {
				return ShowCount;
		}

		public OldTopicRequest setShowCount(String showCount) {
				ShowCount = showCount;
				return this;
		}

		public String getPage() {
				return Page;
		}

		public OldTopicRequest setPage(String page) {
				Page = page;
				return this;
		}
}
