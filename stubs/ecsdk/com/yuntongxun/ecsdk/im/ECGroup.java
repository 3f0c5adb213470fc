// Stand-in for the IM SDK's group: id, name, owner, scope, join permission and the discussion and
// dismissed flags.
package com.yuntongxun.ecsdk.im;

public class ECGroup {
    public enum Scope { NORMAL_SENIOR }

    public enum Permission { AUTO_JOIN }

    private String groupId;
    private String name;
    private String owner;
    private Scope scope;
    private Permission permission;
    private boolean isDiscuss;
    private boolean isDismiss;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public Scope getScope() {
        return scope;
    }

    public void setScope(Scope scope) {
        this.scope = scope;
    }

    public Permission getPermission() {
        return permission;
    }

    public void setPermission(Permission permission) {
        this.permission = permission;
    }

    public boolean isDiscuss() {
        return isDiscuss;
    }

    public void setIsDiscuss(boolean isDiscuss) {
        this.isDiscuss = isDiscuss;
    }

    public boolean isDismiss() {
        return isDismiss;
    }

    public void setIsDismiss(boolean isDismiss) {
        this.isDismiss = isDismiss;
    }
}
