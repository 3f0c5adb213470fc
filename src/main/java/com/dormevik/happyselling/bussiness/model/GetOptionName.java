/*
 * Pairs an Oid with an OptionName string, both stored and returned unchanged by plain accessors
 * with no checks.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class GetOptionName extends Entity {

    private String Oid;
    private String OptionName;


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
}
