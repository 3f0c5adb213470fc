/*
 * Carries login credentials and a client id as private fields that only have setters, so code
 * outside this class can read them only through reflection.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class LoginRequest extends Request {
    private String Username;
    private String Userpass;
    private String Clientid;

    public void setUsername(String username) {
        Username = username;
    }

    public void setUserpass(String userpass) {
        Userpass = userpass;
    }

    public void setClientid(String clientid) {
        Clientid = clientid;
    }
}
