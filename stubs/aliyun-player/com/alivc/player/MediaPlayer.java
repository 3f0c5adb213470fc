// Stand-in for the Aliyun player SDK's player constants (com.alivc.player, not served).
package com.alivc.player;

public interface MediaPlayer {
    enum VideoScalingMode { VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING }
}
