/*
 * A read-only list item: seven String fields exposed only through getters, with no setters, so
 * nothing in this class assigns them and each stays null unless written from outside its public
 * methods.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/** A meeting summary in the list; Ny is its month, Sj its time. */
public class SendList extends Entity {
    private String Oid;
    private String Title;
    private String Name;
    private String Headimg;
    private String Sj;
    private String Ny;
    /**
     * IsLast is a String, not a boolean, so callers compare its text rather than test it directly.
     */
    private String IsLast;

    public String getOid() {
        return Oid;
    }

    public String getTitle() {
        return Title;
    }

    /**
     * Because this overrides a method from Entity, code that holds the item as an Entity and calls
     * getName gets this Name field.
     */
    @Override
    public String getName() {
        return Name;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public String getSj() {
        return Sj;
    }

    public String getNy() {
        return Ny;
    }

    public String getIsLast() {
        return IsLast;
    }
}
