/*
 * Pairs one ContactFriend entry with a list of ContactDep entries for a contact list. Both fields
 * stay null until their setters run, and neither getter creates an empty default.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.util.List;

public class AddressListModel extends Entity {

    private ContactFriend Friend;
    private List<ContactDep> Dep;

    public List<ContactDep> getDep() {
        return Dep;
    }

    public void setDep(List<ContactDep> Dep) {
        this.Dep = Dep;
    }

    public ContactFriend getFriend() {
        return Friend;
    }

    public void setFriend(ContactFriend Friend) {
        this.Friend = Friend;
    }


}
