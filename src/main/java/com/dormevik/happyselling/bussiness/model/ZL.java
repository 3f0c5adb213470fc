/*
 * Entity subclass holding two counts, DicCount and DicCoCount, both kept as Strings, so any
 * numeric use needs parsing by the caller.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class ZL extends Entity  {

    private String DicCount;
    private String DicCoCount;

    public String getDicCount() {
        return DicCount;
    }

    public void setDicCount(String DicCount) {
        this.DicCount = DicCount;
    }

    public String getDicCoCount() {
        return DicCoCount;
    }

    public void setDicCoCount(String DicCoCount) {
        this.DicCoCount = DicCoCount;
    }
}
