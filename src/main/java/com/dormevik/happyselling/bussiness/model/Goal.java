/*
 * Holds one target entry as four strings, for the id, target, value and percent, plus an int
 * select flag.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class Goal extends Entity {

    private String Oid;
    private String Target;
    private String Value;
    private String Percent;

    /**
     * select is a primitive int, lowercase unlike the other fields, and stays 0 until setSelect is
     * called. Percent is text, so no range is enforced on it.
     */
    private int select;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getTarget() {
        return Target;
    }

    public void setTarget(String target) {
        Target = target;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getPercent() {
        return Percent;
    }

    public void setPercent(String percent) {
        Percent = percent;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
