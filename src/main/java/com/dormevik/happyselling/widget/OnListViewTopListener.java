/*
 * Callback that reports whether a list view is scrolled to its top.
 */
package com.dormevik.happyselling.widget;

public interface OnListViewTopListener {
    boolean getIsListViewToTop();
}
