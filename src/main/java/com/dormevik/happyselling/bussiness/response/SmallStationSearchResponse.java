/*
 * Extends Response with a list of shaixuan entries; the field and the setter parameter share that
 * name, so this. is needed to assign the field.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.shaixuan;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class SmallStationSearchResponse extends Response {
	private List<shaixuan> shaixuan;

	public List<shaixuan> getShaixuan() {
		return shaixuan;
	}

	public void setShaixuan(List<shaixuan> shaixuan) {
		this.shaixuan = shaixuan;
	}
	
	

}
