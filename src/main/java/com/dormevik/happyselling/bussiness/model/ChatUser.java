package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * Sender (or addressee) of an IM message, carried in the message's user data.
 */
public class ChatUser extends Entity {
    private String nickName;
    private String headImg;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
