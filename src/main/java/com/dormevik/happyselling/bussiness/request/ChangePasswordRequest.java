/*
 * Request subclass carrying two strings, Pwd and Npwd, held as plain strings in memory.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class ChangePasswordRequest extends Request {

    private String Pwd;
    private String Npwd;

    public String getPwd() {
        return Pwd;
    }

    public void setPwd(String pwd) {
        Pwd = pwd;
    }

    public String getNpwd() {
        return Npwd;
    }

    /**
     * Nothing here compares Npwd with Pwd.
     */
    public void setNpwd(String npwd) {
        Npwd = npwd;
    }
}
