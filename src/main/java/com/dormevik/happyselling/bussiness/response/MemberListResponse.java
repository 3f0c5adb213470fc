/*
 * Extends Response with a list of Member entries in a field named Member; setMember keeps the
 * given list reference.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.Member;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class MemberListResponse extends Response {
	
	private List<Member> Member;

	public List<Member> getMember() {
		return Member;
	}

	public void setMember(List<Member> member) {
		Member = member;
	}
	
	

}
