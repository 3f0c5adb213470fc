/*
 * An AppCompatTextView with only the inflation constructor; it adds no emoji handling of its own.
 */
package com.dormevik.happyselling.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 可显示表情字符的文字（系统字体直接绘制表情）
 */
public class EmojiconTextView extends AppCompatTextView {
    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
