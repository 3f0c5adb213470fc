/*
 * Carries six independent strings for one request: Search, Status, Date and FZPerson, plus
 * ShowCount and Page for paging. Unset fields stay null, and nothing here trims Search, checks the
 * format of Date or restricts Status to known values.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class OrderTypeRequest extends Request {
			private String Search;
			private String Status;
			private String Date;
			private String FZPerson;
			private String ShowCount;
			private String Page;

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

			public String getSearch() {
							return Search;
			}

			public void setSearch(String search) {
							Search = search;
			}

			public String getStatus() {
							return Status;
			}

			public void setStatus(String status) {
							Status = status;
			}

			public String getFZPerson() {
				return FZPerson;
			}

			public void setFZPerson(String FZPerson) {
				this.FZPerson = FZPerson;
			}

			public String getDate() {
				return Date;
			}

			public void setDate(String date) {
				Date = date;
			}
}
