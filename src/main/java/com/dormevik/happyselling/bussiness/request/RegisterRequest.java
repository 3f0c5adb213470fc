/*
 * Carries phone, password and code strings, each with a setter but no getter in this class.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class RegisterRequest extends Request {
    private String Phone;
    private String Pass;
    private String Code;

    public void setPhone(String value) {
        this.Phone = value;
    }

    public void setPass(String value) {
        this.Pass = value;
    }

    public void setCode(String value) {
        this.Code = value;
    }
}
