// Stand-in for the Aliyun live-push SDK's recorder factory (com.alibaba.livecloud.live, not served).
package com.alibaba.livecloud.live;

public class AlivcMediaRecorderFactory {
    public static AlivcMediaRecorder createMediaRecorder() {
        return new AlivcMediaRecorder();
    }
}
