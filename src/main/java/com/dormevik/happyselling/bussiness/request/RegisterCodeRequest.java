/*
 * Pairs a phone number with a Code string, and both fields are set through setters only.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class RegisterCodeRequest extends Request {
    private String Phone;
    private String Code;

    public void setPhone(String value) {
        this.Phone = value;
    }

    public void setCode(String value) {
        this.Code = value;
    }
}
