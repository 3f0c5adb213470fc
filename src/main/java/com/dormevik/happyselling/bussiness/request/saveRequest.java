/*
 * Pairs a custid string with a list of fenzu items on a Request.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.bussiness.model.fenzu;
import com.dormevik.happyselling.model.Request;

import java.util.List;

public class saveRequest extends Request {

    private String custid;
    private List<fenzu> fenzu;

    public String getCustid() {
        return custid;
    }

    public void setCustid(String custid) {
        this.custid = custid;
    }

    /**
     * The list field is exposed as getFenzuBeen and setFenzuBeen. The setter keeps the caller's
     * list by reference, so later edits to that list show through the getter.
     */
    public List<fenzu> getFenzuBeen() {
        return fenzu;
    }

    public void setFenzuBeen(List<fenzu> fenzu) {
        this.fenzu = fenzu;
    }
}
