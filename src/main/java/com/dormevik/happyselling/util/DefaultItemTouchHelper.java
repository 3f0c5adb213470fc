/*
 * ItemTouchHelper whose constructor accepts only a DefaultItemTouchHelperCallback, so the helper
 * follows that callback's drag rules.
 */
package com.dormevik.happyselling.util;

import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * ItemTouchHelper driven by a DefaultItemTouchHelperCallback.
 */
public class DefaultItemTouchHelper extends ItemTouchHelper {
    public DefaultItemTouchHelper(DefaultItemTouchHelperCallback callback) {
        super(callback);
    }
}
