// Stand-in for the IM SDK's online state of one user.
package com.yuntongxun.ecsdk;

public class ECUserState {
    private final boolean online;

    public ECUserState(boolean online) {
        this.online = online;
    }

    public boolean isOnline() {
        return online;
    }
}
