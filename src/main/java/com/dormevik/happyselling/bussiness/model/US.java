/*
 * A read-only profile record with Name, Headimg, JName, Phone, HIREDATE and Community strings,
 * each exposed by a getter and never set by this class.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class US extends Entity {
    private String Name;
    private String Headimg;
    private String JName;
    private String Phone;
    /**
     * HIREDATE is kept as text, so any date comparison needs parsing by the caller.
     */
    private String HIREDATE;
    private String Community;

    public String getName() {
        return Name;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public String getJName() {
        return JName;
    }

    public String getPhone() {
        return Phone;
    }

    public String getHIREDATE() {
        return HIREDATE;
    }

    public String getCommunity() {
        return Community;
    }
}
