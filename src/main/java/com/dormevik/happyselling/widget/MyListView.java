package com.dormevik.happyselling.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ListView showing all its rows inside a scrolling parent (same as NoScrollListView).
 */
public class MyListView extends NoScrollListView {
    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
