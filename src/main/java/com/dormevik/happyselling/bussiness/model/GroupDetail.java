/*
 * Bundles one Group with a List of Member objects. Each field shares its type's name, and the
 * accessors use fully qualified names that resolve to those same two types.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.util.List;

public class GroupDetail  extends Entity {
    private Group Group;

    private List<Member> Member;

    public com.dormevik.happyselling.bussiness.model.Group getGroup() {
        return Group;
    }

    public void setGroup(com.dormevik.happyselling.bussiness.model.Group group) {
        Group = group;
    }

    public List<com.dormevik.happyselling.bussiness.model.Member> getMember() {
        return Member;
    }

    public void setMember(List<com.dormevik.happyselling.bussiness.model.Member> member) {
        Member = member;
    }
}
