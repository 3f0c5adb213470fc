/*
 * Connects ManageUserActivity's XRecyclerView field to its view by id and releases it in unbind.
 * The one-argument constructor searches the window's decor view, and unbind works only once.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class ManageUserActivity_ViewBinding implements Unbinder{
    private ManageUserActivity target;

    @UiThread
    public ManageUserActivity_ViewBinding(ManageUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManageUserActivity_ViewBinding(ManageUserActivity target, View source) {
        this.target = target;
        // Throws if xr_recycler is missing from the layout or is not an XRecyclerView.
        target.mXrecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler, "field 'mXrecyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageUserActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the field leaves the activity with no reference to the recycler view.
        target.mXrecyclerView = null;
    }
}
