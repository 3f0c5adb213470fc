/*
 * Extends Response with one String in Oid, read and written directly; it is null until set.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.model.Response;

public class MeetingStartResponse extends Response{
	private String Oid;

	public String getOid() {
		return Oid;
	}

	public void setOid(String oid) {
		Oid = oid;
	}
	
}
