/*
 * Wraps a single Oid string that the setter stores and the getter returns unchanged; it is null
 * until set.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class MeetingSummaryRequest extends Request {
			private String Oid;

			public String getOid() {
							return Oid;
			}

			public void setOid(String oid) {
							Oid = oid;
			}
}
