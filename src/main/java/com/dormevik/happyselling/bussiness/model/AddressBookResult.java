/*
 * Pairs the address book's AddressBookCount summary with its list of AddressBookDep nodes, as one
 * result object.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.util.List;

public class AddressBookResult extends Entity{

    private AddressBookCount Count;
    /**
     * No default list is created, so getDep returns null until setDep is called; check for null
     * before iterating.
     */
    private List<AddressBookDep> Dep;

    public List<AddressBookDep> getDep() {
        return Dep;
    }

    public void setDep(List<AddressBookDep> Dep) {
        this.Dep = Dep;
    }

    public AddressBookCount getCount() {
        return Count;
    }

    public void setCount( AddressBookCount Count) {
        this.Count = Count;
    }
}
