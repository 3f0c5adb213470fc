/*
 * Extends Response with one String in Result, stored and returned as given; it is null until set.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.model.Response;

public class ResultResponse extends Response {
	
	
	private String Result;

	public String getResult() {
		return Result;
	}

	public void setResult(String result) {
		Result = result;
	}

	
	
}
