/*
 * Holds one Oids string with a plain void setter; the class never splits it into separate oids.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class OidsRequest extends Request {
			private String Oids;

			public String getOids() {
							return Oids;
			}

			public void setOids(String oids) {
							Oids = oids;
			}
}
