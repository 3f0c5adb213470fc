/*
 * Extends Response with a list of GetOptionName items in Item; setItem keeps the list it is
 * passed, so later changes to that list show through getItem.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.GetOptionName;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class GetOptionResponse extends Response{
	private List<GetOptionName> Item;

	public List<GetOptionName> getItem() {
		return Item;
	}

	public void setItem(List<GetOptionName> item) {
		Item = item;
	}
	
}
