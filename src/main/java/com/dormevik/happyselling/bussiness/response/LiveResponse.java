/*
 * Extends Response with one String in Url, which is null until setUrl stores a value.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.model.Response;

public class LiveResponse extends Response {
	
	private String Url;

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}
	
	

}
