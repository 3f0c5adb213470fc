/*
 * Extends Response with one String in Type, which is stored as given with no checks.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.model.Response;

public class SearchRoleResponse extends Response {
	
	private String Type;

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		Type = type;
	}
	

}
