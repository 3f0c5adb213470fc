/*
 * Describes one department node of an address book, with its Oid, Name, parent link and member
 * Count as strings. It also carries four fields of view state: an open flag, a depth level, a
 * top-level Oid and a has-children flag. The three int state fields start at 0 and change only
 * through their setters.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class AddressBookDep extends Entity  {

    private String Oid;
    private String Name;
    /**
     * Links a node to its parent by id rather than by object reference, so a tree is rebuilt by
     * matching ParentOid against other nodes' Oid.
     */
    private String ParentOid;
    /**
     * A string, not a number, so sums or comparisons over departments need parsing first.
     */
    private String Count;
    //=================自定义=================
    private int open=0;//0：关闭，1：打开
    private int depClass=0;//下级部门的层级--1:销售人员，2：第一层
    /**
     * Has no initialiser, so it stays null until setTopOid is called.
     */
    private String topOid;
    private int childDep=0;//是否有下级部门：0：没有，1：有
    //========================================

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    /**
     * Overrides the inherited accessors to use this class's own Name field. Code that reads a
     * department through the Entity type therefore gets the department name.
     */
    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String name) {
        Name = name;
    }

    public String getParentOid() {
        return ParentOid;
    }

    public void setParentOid(String ParentOid) {
        this.ParentOid = ParentOid;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String Count) {
        this.Count = Count;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public int getDepClass() {
        return depClass;
    }

    public void setDepClass(int depClass) {
        this.depClass = depClass;
    }

    public String getTopOid() {
        return topOid;
    }

    public void setTopOid(String topOid) {
        this.topOid = topOid;
    }

    public int getChildDep() {
        return childDep;
    }

    public void setChildDep(int childDep) {
        this.childDep = childDep;
    }
}
