/*
 * Holds a Nickname, a Headimg and an Oid as strings behind plain accessors; the sample above
 * leaves Nickname empty, so callers should allow an empty nickname.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/*"Nickname": "",
          "Headimg":
          "Oid":
          "fb382ca0-6086-4f96-8bcd-18791aa99c4a"*/
public class ChatRead extends Entity{

    private String Nickname;
    private String Headimg;
    private String Oid;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String headimg) {
        Headimg = headimg;
    }
}
