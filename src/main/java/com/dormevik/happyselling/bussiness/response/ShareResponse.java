/*
 * Extends Response with one Share object in a field of the same name, which is null until setShare
 * runs.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.Share;
import com.dormevik.happyselling.model.Response;

public class ShareResponse extends Response {
	private Share Share;

	public Share getShare() {
		return Share;
	}

	public void setShare(Share share) {
		Share = share;
	}
	
	

}
