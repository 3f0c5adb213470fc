/*
 * Extends Response with one String, Hunliu, which is set and read directly with no checks and is
 * null until set.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.model.Response;

//魂流返回的信息类
public class HunLiuResponse extends Response {
	private String Hunliu;

	public String getHunliu() {
		return Hunliu;
	}

	public void setHunliu(String hunliu) {
		Hunliu = hunliu;
	}
	
	

}
