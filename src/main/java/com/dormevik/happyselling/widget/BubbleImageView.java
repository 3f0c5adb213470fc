/*
 * An AppCompatImageView with only the inflation constructor, so it can be declared in a layout; it
 * adds no drawing of its own.
 */
package com.dormevik.happyselling.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 聊天气泡中的图片
 */
public class BubbleImageView extends AppCompatImageView {
    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
