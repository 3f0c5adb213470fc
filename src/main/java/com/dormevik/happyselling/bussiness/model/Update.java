/*
 * A read-only record of Version, Note and Url strings; getters are its only members, so the class
 * itself never fills the fields.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class Update extends Entity {
    private String Version;
    private String Note;
    private String Url;

    public String getVersion() {
        return Version;
    }

    public String getNote() {
        return Note;
    }

    public String getUrl() {
        return Url;
    }
}
