/*
 * Shows a full-window scanning animation for card recognition and closes itself after four
 * seconds. onCreate loads the layout and starts a line image sliding back and forth. It then
 * widens the window and schedules finish on a Handler.
 */
package com.dormevik.happyselling.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dormevik.happyselling.R;

/**
 * 名片识别动画
 */

public class CardRecognAnimActivity extends Activity {

    private Handler mHandler;
    private ImageView lineImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_recogn_anim);
        lineImageView = (ImageView) findViewById(R.id.iv_line);
        setAnim();
        // Makes the window match the parent in both directions once the content has been set.
        getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mHandler = new Handler();
        // Finishes after 4000 ms, while the animation lasts 1000 ms times 9 runs (one plus eight
        // repeats), so about four passes play before the screen closes.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CardRecognAnimActivity.this.finish();
            }
        }, 4000);
    }

    /**
     * 设置动画
     */
    private void setAnim() {
        // Moves the view horizontally from -200 to 200 pixels relative to its own position, with
        // no vertical change.
        TranslateAnimation animation = new TranslateAnimation(-200.0f, 200.0f, 0.0f, 0.0f);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        animation.setDuration(1000);
        animation.setRepeatCount(8);
        // Reverse mode makes each repeat slide back the other way, which gives the back-and-forth
        // sweep.
        animation.setRepeatMode(Animation.REVERSE);
        lineImageView.startAnimation(animation);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    protected int dp2px(int dp) {

        // Converts using the screen density; for example, 10 dp at density 1.5 gives 15.0.
        float d = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());

        // The cast truncates rather than rounds, so 10.5 becomes 10.
        return (int) d;
    }
}
