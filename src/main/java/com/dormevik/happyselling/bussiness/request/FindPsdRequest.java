/*
 * A write-only request body with Phone, Pwd and Code strings, each stored as given with no format
 * or length checks.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class FindPsdRequest extends Request {
    private String Phone;
    private String Pwd;
    private String Code;

    public void setPhone(String value) {
        this.Phone = value;
    }

    public void setPwd(String value) {
        this.Pwd = value;
    }

    public void setCode(String value) {
        this.Code = value;
    }
}
