/*
 * Extends Response with one ManageData object in Data, assigned by reference through setData and
 * read with getData.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.ManageData;
import com.dormevik.happyselling.model.Response;

public class ManageResponse extends Response {
	private ManageData Data;

	public ManageData getData() {
		return Data;
	}

	public void setData(ManageData data) {
		Data = data;
	}
	
}
