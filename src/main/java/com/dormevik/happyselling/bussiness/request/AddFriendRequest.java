/*
 * Request subclass with a single string field, ToUid, which stays null until its void setter is
 * called.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class AddFriendRequest extends Request {
    private  String ToUid;

    public String getToUid() {
        return ToUid;
    }

    public void setToUid(String toUid) {
        ToUid = toUid;
    }
}
