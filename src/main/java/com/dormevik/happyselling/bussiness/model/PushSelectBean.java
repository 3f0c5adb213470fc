/*
 * Read-only selectable item with an id, an XName and a ZDType string.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class PushSelectBean extends Entity {
    private String Oid;
    private String XName;
    private String ZDType;

    public String getOid() {
        return Oid;
    }

    public String getXName() {
        return XName;
    }

    public String getZDType() {
        return ZDType;
    }
}
