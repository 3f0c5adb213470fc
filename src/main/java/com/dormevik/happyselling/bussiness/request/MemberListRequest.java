/*
 * Holds one IMGroupOid string; the setter writes through this because its parameter has exactly
 * the field's name.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class MemberListRequest extends Request {
		private String IMGroupOid;

		public String getIMGroupOid() {
				return IMGroupOid;
		}

		public void setIMGroupOid(String IMGroupOid) {
				this.IMGroupOid = IMGroupOid;
		}
}
