/*
 * Single-method callback asking an implementer to refresh its adapter data.
 */
package com.dormevik.happyselling.widget;

public interface OnRefreshAdapterDataListener {
    void refreshData();
}
