/*
 * Holds four independent strings, Oid, Order, Uid and FOid; none is validated or tied to another,
 * and each stays null until its setter runs.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class MixStreamRequest extends Request {
			private String Oid;
			private String Order;
			private String Uid;
			private String FOid;

			public String getOid() {
							return Oid;
			}

			public void setOid(String oid) {
							Oid = oid;
			}

			public String getOrder() {
							return Order;
			}

			public void setOrder(String order) {
							Order = order;
			}

			public String getUid() {
							return Uid;
			}

			public void setUid(String uid) {
							Uid = uid;
			}

			public String getFOid() {
				return FOid;
			}

			/**
			 * The parameter is spelt exactly like the field, so this. is what makes the assignment
			 * reach the field rather than the parameter.
			 */
			public void setFOid(String FOid) {
				this.FOid = FOid;
			}
}
