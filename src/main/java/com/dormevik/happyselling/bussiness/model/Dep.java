package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.util.List;

/** A department with its colleagues; open and selectAll are the picker's row state. */
public class Dep extends Entity {
    private String Name;
    private List<Users> Users;
    private boolean open, selectAll;

    @Override
    public String getName() {
        return Name;
    }

    public List<Users> getUsers() {
        return Users;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isSelectAll() {
        return selectAll;
    }
}
