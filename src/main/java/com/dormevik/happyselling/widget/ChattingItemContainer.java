/*
 * A FrameLayout that inflates the given layout into itself when built, so one chat row's views
 * hang under this container.
 */
package com.dormevik.happyselling.widget;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * 聊天列表的一行：装入该行的布局
 */
public class ChattingItemContainer extends FrameLayout {
    public ChattingItemContainer(LayoutInflater inflater, int layoutId) {
        super(inflater.getContext());
        inflater.inflate(layoutId, this, true);
    }
}
