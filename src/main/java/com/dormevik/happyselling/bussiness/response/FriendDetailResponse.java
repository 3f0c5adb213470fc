/*
 * Extends Response with one Friend object under Friend.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.model.Response;

public class FriendDetailResponse extends Response {

    private Friend Friend;

    public Friend getFriend() {
        return Friend;
    }

    /**
     * Stores the object itself, and getFriend returns null until this runs.
     */
    public void setFriend(Friend Friend) {
        this.Friend = Friend;
    }
}
