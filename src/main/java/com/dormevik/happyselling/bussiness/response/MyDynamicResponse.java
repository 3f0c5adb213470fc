/*
 * Extends Response with MyDynamicBean results and a Count; both setters return this, so calls
 * chain, as in new MyDynamicResponse().setResults(list).setCount("2").
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.MyDynamicBean;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class MyDynamicResponse extends Response {
	private List<MyDynamicBean> Results;
	/**
	 * Count is kept as text and set apart from Results, so it need not match the list's size.
	 */
	private String Count;

	public List<MyDynamicBean> getResults() {
		return Results;
	}

	public MyDynamicResponse setResults(List<MyDynamicBean> results) {
		Results = results;
		return this;
	}

	public String getCount() {
		return Count;
	}

	public MyDynamicResponse setCount(String count) {
		Count = count;
		return this;
	}
}
