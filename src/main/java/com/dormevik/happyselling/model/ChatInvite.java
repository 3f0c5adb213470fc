/*
 * Serializable group invite carried in a message's user data. ChatInviteViewHolder reads it
 * through MyUserData.getInvite(), shows groupName in the title and loads groupImg as the picture,
 * using a bundled drawable when groupImg is empty; the remaining fields stay null until they are
 * set.
 */
package com.dormevik.happyselling.model;

import java.io.Serializable;

public class ChatInvite implements Serializable {
    private String groupId;
    private String groupName;
    private String groupImg;
    private String groupCode;
    private String type;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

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

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
