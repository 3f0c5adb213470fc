/*
 * Extends Response with a list of Order entries in a field named List, which Java keeps apart from
 * the List type; setList returns this for chaining.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.Order;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class OrderResponse extends Response {

	private List<Order> List;

	public List<Order> getList() {
		return List;
	}

	public OrderResponse setList(List<Order> list) {
		List = list;
		return this;
	}
}
