/*
 * A write-only request body holding an Oid and a Types string, declared on one line and set
 * without checks.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class ApplyProgressRequest extends Request {
    private String Oid, Types;

    public void setOid(String Oid) {
        this.Oid = Oid;
    }

    public void setTypes(String Types) {
        this.Types = Types;
    }
}
