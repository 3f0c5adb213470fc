/*
 * Extends Response with a list of JoinPerson entries in Member; SelectReceivcerResponse has the
 * same shape, and the setter keeps the caller's list.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.JoinPerson;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class JoinPersonResponse extends Response {
	private List<JoinPerson> Member;

	public List<JoinPerson> getMember() {
		return Member;
	}

	public void setMember(List<JoinPerson> member) {
		Member = member;
	}
	
}
