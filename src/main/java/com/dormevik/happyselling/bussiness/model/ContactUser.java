/*
 * Describes one contact with a First value, a name, a head image reference and a user id, all
 * Strings set and read without checks. getName and setName override the Entity accessors, so a
 * ContactUser handled as an Entity still exposes this Name field.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class ContactUser extends Entity {

    private String First;
    private String Name;
    private String Headimg;
    private String Uid;

    public String getFirst() {
        return First;
    }

    public void setFirst(String first) {
        First = first;
    }

    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String name) {
        Name = name;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String headimg) {
        Headimg = headimg;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }
}
