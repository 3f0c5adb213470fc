/*
 * Mutable event filled through setters: style picks the kind of change, while the id, url, list
 * position and Customer give its details.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * EventBus message telling screens what changed: style names the change, the other fields carry it.
 */
public class NotifyUpdateEvent extends Entity {
    private String style;
    private String oid;
    private String url;
    /**
     * position is an int, so an event whose position was never set reports 0, which cannot be told
     * apart from the first row.
     */
    private int position;
    private Customer entity;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    /**
     * url can be set, but this class has no getter for it.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Customer getEntity() {
        return entity;
    }

    public void setEntity(Customer entity) {
        this.entity = entity;
    }
}
