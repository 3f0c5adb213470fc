/*
 * A serializable pair of a group's display name and picture address. Both are plain strings with
 * no checks, and either may be null until set.
 */
package com.dormevik.happyselling.model;

import java.io.Serializable;

public class GroupInfo implements Serializable {
    private String groupName;
    private String groupImg;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }
}
