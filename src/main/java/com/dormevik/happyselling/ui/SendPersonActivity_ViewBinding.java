/*
 * Connects SendPersonActivity's select_list field to its view and releases it again. The
 * one-argument constructor searches from the window's decor view. findRequiredViewAsType finds the
 * view by id, checks its type, and names the field in its error.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class SendPersonActivity_ViewBinding implements Unbinder {
    private SendPersonActivity target;

    @UiThread
    public SendPersonActivity_ViewBinding(SendPersonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendPersonActivity_ViewBinding(SendPersonActivity target, View source) {
        this.target = target;

        target.select_list = Utils.findRequiredViewAsType(source, R.id.select_list, "field 'select_list'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendPersonActivity target = this.target;
        // Nulling target marks the binding as cleared, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.select_list = null;
    }
}
