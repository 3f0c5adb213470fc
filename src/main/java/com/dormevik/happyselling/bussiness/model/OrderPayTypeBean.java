package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * A payment or invoice type offered when creating a document.
 */
public class OrderPayTypeBean extends Entity {

    private String Oid;
    private String Name;

    public String getOid() {
        return Oid;
    }

    @Override
    public String getName() {
        return Name;
    }
}
