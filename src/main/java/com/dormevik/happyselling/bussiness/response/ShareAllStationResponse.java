/*
 * Extends Response with one shuju object; the setter needs this. because its parameter shadows the
 * field.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.shuju;
import com.dormevik.happyselling.model.Response;

public class ShareAllStationResponse extends Response {
	private shuju shuju;

	public shuju getShuju() {
		return shuju;
	}

	public void setShuju(shuju shuju) {
		this.shuju = shuju;
	}

	
}
