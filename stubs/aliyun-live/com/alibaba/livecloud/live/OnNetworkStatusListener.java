// Stand-in for the Aliyun live-push SDK's network callback (com.alibaba.livecloud.live, not served).
// Connection status 2 means connected, 4 closed.
package com.alibaba.livecloud.live;

public interface OnNetworkStatusListener {
    void onNetworkBusy();

    void onNetworkFree();

    void onConnectionStatusChange(int status);

    boolean onNetworkReconnectFailed();
}
