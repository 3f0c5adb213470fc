/*
 * Holds one group found by a search as three plain String fields, each read and written by its own
 * getter and setter, with no checks or conversion.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class SearchGroup extends Entity {
    /**
     * ChatCode, Name and Url all start as null and stay null until their setters run, so callers
     * must handle null.
     */
    private String ChatCode;
    private String Name;
    private String Url;

    public String getChatCode() {
        return ChatCode;
    }

    public void setChatCode(String ChatCode) {
        this.ChatCode = ChatCode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
