/*
 * Holds one key and one value as Strings, with plain accessors that store and return them
 * unchanged.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class CardAddItemBean extends Entity {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String v) {
        key = v;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String v) {
        value = v;
    }
}
