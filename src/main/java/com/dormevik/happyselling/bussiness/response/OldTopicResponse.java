/*
 * Extends Response with a list of OldTopicBean results; setResults returns this so the call can be
 * chained, as in new OldTopicResponse().setResults(list).
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.OldTopicBean;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class OldTopicResponse extends Response {
	private List<OldTopicBean> Results;

	public List<OldTopicBean> getResults() {
		return Results;
	}

	public OldTopicResponse setResults(List<OldTopicBean> results) {
		Results = results;
		return this;
	}
}
