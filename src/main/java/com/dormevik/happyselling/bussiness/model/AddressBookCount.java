/*
 * Holds the two summary counts of an address book, FriendSize and GroupCount, both as strings. Any
 * arithmetic or numeric comparison on them needs parsing first.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class AddressBookCount extends Entity {

    private String FriendSize;
    private String GroupCount;

    public String getFriendSize() {
        return FriendSize;
    }

    public void setFriendSize(String FriendSize) {
        this.FriendSize = FriendSize;
    }

    public String getGroupCount() {
        return GroupCount;
    }

    public void setGroupCount(String GroupCount) {
        this.GroupCount = GroupCount;
    }
}
