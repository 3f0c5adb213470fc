/*
 * Extends Response with a list of ManageCard entries in Results; unlike the chaining setters in
 * MyDynamicResponse, setResults returns nothing.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.ManageCard;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class ManageCardResponse extends Response{
	private List<ManageCard> Results;

	public List<ManageCard> getResults() {
		return Results;
	}

	public void setResults(List<ManageCard> results) {
		Results = results;
	}
	
}
