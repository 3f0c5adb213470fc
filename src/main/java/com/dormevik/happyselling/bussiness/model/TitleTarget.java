/*
 * Carries an Oid, an option name and a count, all as strings, through plain accessors on an Entity
 * subclass.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class TitleTarget extends Entity {

    /**
     * Count is text, so numeric use needs parsing by the caller, which must handle a null or
     * non-numeric value.
     */
    private String Oid, OptionName, Count;
    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getOptionName() {
        return OptionName;
    }

    public void setOptionName(String optionName) {
        OptionName = optionName;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }
}
