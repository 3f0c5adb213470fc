/*
 * Holds Custid, Page, ShowCount and Visible as strings for a paged request. None is parsed or
 * defaulted, so Page "0", "1" or an empty string all pass through unchanged, and Visible is not
 * limited to any set of values.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class OrderRelationRequest extends Request {
			private String Custid;
			private String Page;
			private String ShowCount;
			private String Visible;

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

			public String getCustid() {
							return Custid;
			}

			public void setCustid(String custid) {
							Custid = custid;
			}

			public String getVisible() {
				return Visible;
			}

			public void setVisible(String visible) {
				Visible = visible;
			}
}
