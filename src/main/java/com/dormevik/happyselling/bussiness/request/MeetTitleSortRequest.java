/*
 * Carries two strings, MOid and Oids, for one request; both are stored and returned unchanged,
 * with no parsing or checks.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class MeetTitleSortRequest extends Request {
			private String MOid;
			private String Oids;
			public String getMOid() {
							return MOid;
			}

			public void setMOid(String MOid) {
							this.MOid = MOid;
			}

			public String getOids() {
							return Oids;
			}

			public void setOids(String oids) {
							Oids = oids;
			}
}
