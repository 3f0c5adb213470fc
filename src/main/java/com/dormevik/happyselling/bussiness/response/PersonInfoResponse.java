/*
 * Extends Response with one PersonInfo object in Result, stored by reference through setResult and
 * null before that.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.PersonInfo;
import com.dormevik.happyselling.model.Response;

public class PersonInfoResponse extends Response {
	
	private PersonInfo Result;

	public PersonInfo getResult() {
		return Result;
	}

	public void setResult(PersonInfo result) {
		Result = result;
	}
	

}
