/*
 * Extends Response with a list of MeetingMember entries in Member, stored by reference through
 * setMember and null until that call.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.MeetingMember;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class MeetingMemberResponse extends Response {
	private List<MeetingMember> Member;

	public List<MeetingMember> getMember() {
		return Member;
	}

	public void setMember(List<MeetingMember> member) {
		Member = member;
	}
	
	
}
