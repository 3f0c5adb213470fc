/*
 * Extends Response with a list of TitleTarget entries in Item; getItem returns null until setItem
 * stores a list.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.TitleTarget;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class MyTargetTitleResponse extends Response {
	private List<TitleTarget> Item;

	public List<TitleTarget> getItem() {
		return Item;
	}

	public void setItem(List<TitleTarget> item) {
		Item = item;
	}

}
