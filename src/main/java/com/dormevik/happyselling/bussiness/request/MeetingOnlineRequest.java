/*
 * Holds a name, a user id and a chat code as strings, each with a plain getter and setter and no
 * checks.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class MeetingOnlineRequest extends Request {
    private String Name;
    private String Uid;
    private String ChatCode;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String Uid) {
        this.Uid = Uid;
    }

    public String getChatCode() {
        return ChatCode;
    }

    public void setChatCode(String ChatCode) {
        this.ChatCode = ChatCode;
    }
}
