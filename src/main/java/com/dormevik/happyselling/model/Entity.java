package com.dormevik.happyselling.model;

import java.io.Serializable;

/**
 * Base of the data beans; subclasses that keep their own Name field override the accessors.
 */
public class Entity implements Serializable {
    protected String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
