/*
 * Entity subclass holding an Oid and a Name, both as Strings.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 费用类型数据类
 */

public class feiyonglx extends Entity{
    private String Oid;
    private String Name;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    /**
     * Overrides the name accessors inherited from Entity, so calls through an Entity reference
     * read and write this class's own Name field.
     */
    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String name) {
        Name = name;
    }
}
