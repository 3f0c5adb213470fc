/*
 * Connects ManageFragmentCusInfoActivity's tab layout and pager fields to their views by id, and
 * clears them in unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class ManageFragmentCusInfoActivity_ViewBinding implements Unbinder {
    private ManageFragmentCusInfoActivity target;

    @UiThread
    public ManageFragmentCusInfoActivity_ViewBinding(ManageFragmentCusInfoActivity target) {
        // Delegates with the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManageFragmentCusInfoActivity_ViewBinding(ManageFragmentCusInfoActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is absent or the view is not the expected type; the
        // quoted text names the field in that error.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.vp_view_page, "field 'viewPage'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageFragmentCusInfoActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPage = null;
    }
}
