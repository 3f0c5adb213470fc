/*
 * Extends Response with a list of Img objects; setImgs stores the given list as is, and getImgs
 * returns it.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.Img;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class ImgsResponse extends Response {
	
	private List<Img> Imgs;

	public List<Img> getImgs() {
		return Imgs;
	}

	public void setImgs(List<Img> imgs) {
		Imgs = imgs;
	}
	
}
