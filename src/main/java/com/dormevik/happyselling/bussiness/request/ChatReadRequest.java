/*
 * A request body naming one message by Msgid, with a Type and a Username, each read and written by
 * plain accessors.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class ChatReadRequest extends Request {
    /**
     * All three fields start null, and the setters store whatever is passed, so a missing Msgid
     * must be caught by the caller.
     */
    private String Msgid;
    private String Type;
    private String Username;

    public String getMsgid() {
        return Msgid;
    }

    public void setMsgid(String Msgid) {
        this.Msgid = Msgid;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String Username) {
        this.Username = Username;
    }
}
