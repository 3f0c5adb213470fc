/*
 * Extends Response with a list of MemberBean entries under Member.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.MemberBean;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class AttendResponse extends Response {

    private List<MemberBean> Member;

    public List<MemberBean> getMember() {
        return Member;
    }

    /**
     * Keeps the caller's list itself, so both sides share it.
     */
    public void setMember(List<MemberBean> Member) {
        this.Member = Member;
    }

}
