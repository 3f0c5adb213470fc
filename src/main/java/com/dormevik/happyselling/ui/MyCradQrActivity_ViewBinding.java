/*
 * Binds the tab layout and view pager fields of MyCradQrActivity and clears them again. Both
 * constructors look up each view by id and fail if a view is missing or of another type. unbind
 * nulls the fields and works only once: a second call throws IllegalStateException.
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

public class MyCradQrActivity_ViewBinding implements Unbinder {
    private MyCradQrActivity target;

    @UiThread
    public MyCradQrActivity_ViewBinding(MyCradQrActivity target) {
        // With no explicit root view, the lookups search the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCradQrActivity_ViewBinding(MyCradQrActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.id_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCradQrActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
