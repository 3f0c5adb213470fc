/*
 * Callback that reports whether a list view has scrolled to its bottom.
 */
package com.dormevik.happyselling.widget;

public interface OnListViewBottomListener {
    boolean getIsListViewToBottom();
}
