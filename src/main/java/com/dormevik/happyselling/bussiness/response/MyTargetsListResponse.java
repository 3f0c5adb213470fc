/*
 * Extends Response with a list of Targets entries in a field also named Targets, assigned by
 * reference through setTargets.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.Targets;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class MyTargetsListResponse extends Response {
	
	private List<Targets> Targets;

	public List<Targets> getTargets() {
		return Targets;
	}

	public void setTargets(List<Targets> targets) {
		Targets = targets;
	}

	
}
