/*
 * A request body with an Oid and a Phone string, both stored through setters without format
 * checks.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class JudgeCusPhoneRequest extends Request {
    private String Oid;
    private String Phone;

    public void setOid(String v) {
        Oid = v;
    }

    public void setPhone(String v) {
        Phone = v;
    }
}
