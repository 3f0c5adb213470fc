/*
 * Holds two values, FriendSize and GroupCount, both kept as Strings, so a caller wanting numbers
 * must parse them and handle null when a value was never set.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class ContactFriend extends Entity {
    private String FriendSize;
    private String GroupCount;

    public String getFriendSize() {
        return FriendSize;
    }

    public void setFriendSize(String friendSize) {
        FriendSize = friendSize;
    }

    public String getGroupCount() {
        return GroupCount;
    }

    public void setGroupCount(String groupCount) {
        GroupCount = groupCount;
    }
}
