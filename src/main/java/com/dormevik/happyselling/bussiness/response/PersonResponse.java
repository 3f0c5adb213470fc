/*
 * Extends Response with a list of Dep entries in a field named Dep, which is null until setDep is
 * called.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.Dep;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class PersonResponse extends Response {
	private List<Dep> Dep;

	public List<Dep> getDep() {
		return Dep;
	}

	public void setDep(List<Dep> dep) {
		Dep = dep;
	}

	
	
}
