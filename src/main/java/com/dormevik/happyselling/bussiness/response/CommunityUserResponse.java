/*
 * Extends Response with one CommunityUser under User.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.CommunityUser;
import com.dormevik.happyselling.model.Response;

public class CommunityUserResponse extends Response {

    private CommunityUser User;

    public CommunityUser getUser() {
        return User;
    }

    /**
     * Stores the object itself, and getUser returns null until this runs.
     */
    public void setUser(CommunityUser User) {
        this.User = User;
    }

}
