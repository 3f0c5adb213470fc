/*
 * Holds one Oids string; its setter returns this, so a caller can create the request and set it in
 * one expression.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class OidSingleRequset extends Request {

		private String Oids;

		public String getOids() {
				return Oids;
		}

		public OidSingleRequset setOids(String oids) {
				Oids = oids;
				return this;
		}


}
