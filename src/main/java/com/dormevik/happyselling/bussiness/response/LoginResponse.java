/*
 * Exposes one User object through its only getter.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.User;
import com.dormevik.happyselling.model.Response;

public class LoginResponse extends Response {
    private User User;

    public User getUser() {
        return User;
    }
}
