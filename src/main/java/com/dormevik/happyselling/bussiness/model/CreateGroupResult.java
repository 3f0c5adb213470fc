package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * Result of creating a group. The Url is stored as given, without format checks.
 */
public class CreateGroupResult extends Entity {

    private String Oid;
    private String Url;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
