/*
 * Extends Response with one weizhandetail object in the field weizhan; the setter uses this.
 * because its parameter shadows that field.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.weizhandetail;
import com.dormevik.happyselling.model.Response;

public class SmallStationDetailResponse extends Response {
	private weizhandetail weizhan;

	public weizhandetail getWeizhan() {
		return weizhan;
	}

	public void setWeizhan(weizhandetail weizhan) {
		this.weizhan = weizhan;
	}
	
}
