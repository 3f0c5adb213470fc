/*
 * Extends Response with a list of persons entries; the field and the setter parameter both use
 * that name, so this. selects the field.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.persons;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class SelectApproveResponse extends Response {
	private List<persons> persons;

	public List<persons> getPersons() {
		return persons;
	}

	public void setPersons(List<persons> persons) {
		this.persons = persons;
	}
	
}
