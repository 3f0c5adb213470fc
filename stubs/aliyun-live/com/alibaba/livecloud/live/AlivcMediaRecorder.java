// Stand-in for the Aliyun live-push SDK's recorder (com.alibaba.livecloud.live, not served; the real
// one is native). No camera or video: starting a push reports "connected" (2), stopping it "closed" (4).
package com.alibaba.livecloud.live;

import android.content.Context;
import android.view.Surface;

import java.util.Map;

public class AlivcMediaRecorder {
    private OnNetworkStatusListener networkListener;
    private boolean recording;

    public void init(Context context) {
    }

    public void prepare(Map<String, Object> config, Surface surface) {
    }

    public void setPreviewSize(int width, int height) {
    }

    public void focusing(float x, float y) {
    }

    public void setZoom(float scale) {
    }

    public void setOnNetworkStatusListener(OnNetworkStatusListener listener) {
        networkListener = listener;
    }

    public void startRecord(String pushUrl) {
        recording = true;
        if (networkListener != null) networkListener.onConnectionStatusChange(2);
    }

    public void stopRecord() {
        if (!recording) return;
        recording = false;
        if (networkListener != null) networkListener.onConnectionStatusChange(4);
    }

    public void reset() {
    }

    public void release() {
        networkListener = null;
    }
}
