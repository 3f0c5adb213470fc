/*
 * Holds a single Name string for the request, kept exactly as the caller set it.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class NewGroupRequest extends Request {
		private String Name;

		public String getName() {
				return Name;
		}

		public void setName(String name) {
				Name = name;
		}
}
