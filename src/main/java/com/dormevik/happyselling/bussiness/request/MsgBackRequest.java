/*
 * Holds one MsgId string, stored and returned as given, and null until the setter is called.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class MsgBackRequest extends Request {

		private String MsgId;

		public String getMsgId() {
				return MsgId;
		}

		public void setMsgId(String msgId) {
				MsgId = msgId;
		}
}
