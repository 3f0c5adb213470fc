/*
 * Read-only post entry holding an id, a link, text, an avatar and a poster name; with no setters,
 * only this class can assign the fields.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class DynamicBean extends Entity {
    private String Oid;
    private String Url;
    private String Content;
    private String Headimg;
    private String Name;

    public String getOid() {
        return Oid;
    }

    public String getUrl() {
        return Url;
    }

    public String getContent() {
        return Content;
    }

    public String getHeadimg() {
        return Headimg;
    }

    /**
     * Overrides Entity's getName to return this entry's own Name.
     */
    @Override
    public String getName() {
        return Name;
    }
}
