/*
 * A chat panel entry: its name and icon resource are fixed at construction, and its id is 0 until
 * setId is called.
 */
package com.dormevik.happyselling.model;

/**
 * 聊天面板中的一项功能：名称、图标与标识（字符串资源 id）
 */
public class Capability {
    private final String name;
    private final int resId;
    private int id;

    public Capability(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
