package com.dormevik.happyselling.model;

/** A chat line shown over the live video; Type 1 is a message, 2 a speaking notice. */
public class ChatEntity {
    private String SenderName;
    private String Context;
    private int Type;

    public String getSenderName() {
        return SenderName;
    }

    public void setSenderName(String v) {
        this.SenderName = v;
    }

    public String getContext() {
        return Context;
    }

    public void setContext(String v) {
        this.Context = v;
    }

    public int getType() {
        return Type;
    }

    public void setType(int v) {
        this.Type = v;
    }
}
