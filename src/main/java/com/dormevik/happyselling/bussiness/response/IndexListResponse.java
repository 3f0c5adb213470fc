/*
 * Extends Response with a list of Index entries in a field named Index, which is null until
 * setIndex stores a list.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.Index;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class IndexListResponse extends Response{
	private List<Index> Index;

	public List<Index> getIndex() {
		return Index;
	}

	public void setIndex(List<Index> index) {
		Index = index;
	}
	
}
