/*
 * Mutable contact record of an id, a name and an avatar, each with a plain getter and setter.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 常用联系人（最近会话、搜索结果）：会话 id（用户 id 或 g 开头的群 id）、名称与头像
 */
public class RegularContact extends Entity {
    /**
     * No method here checks the id's form, so a malformed id is stored as given.
     */
    private String id;
    private String name;
    private String headImg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
