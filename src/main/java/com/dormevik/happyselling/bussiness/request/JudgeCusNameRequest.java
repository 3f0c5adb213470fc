/*
 * A request body with one CusName string, stored as given.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class JudgeCusNameRequest extends Request {
    private String CusName;

    public void setCusName(String v) {
        CusName = v;
    }
}
