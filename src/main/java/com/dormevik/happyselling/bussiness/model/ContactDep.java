/*
 * Pairs a named department with its list of ContactUser entries. The list is stored and returned
 * as the same reference, so changes made through getUsers() show up in this object, and it stays
 * null until setUsers is called.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.util.List;

/**
 * Description:联系人部门
 */
public class ContactDep extends Entity {
    private String Oid;
    private String Name;
    private List<ContactUser> Users;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String name) {
        Name = name;
    }

    public List<ContactUser> getUsers() {
        return Users;
    }

    public void setUsers(List<ContactUser> users) {
        Users = users;
    }
}
