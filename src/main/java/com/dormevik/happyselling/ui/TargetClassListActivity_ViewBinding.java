/*
 * Connects TargetClassListActivity's annotated fields to views and routes clicks on the right icon
 * to its OnClick. The constructor looks up each view under the given root and assigns it. unbind
 * reverses this and may be called only once.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class TargetClassListActivity_ViewBinding implements Unbinder {
    private TargetClassListActivity target;

    private View ivRightIconView;

    @UiThread
    public TargetClassListActivity_ViewBinding(TargetClassListActivity target) {
        // For an activity, the root to search is the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TargetClassListActivity_ViewBinding(final TargetClassListActivity target, View source) {
        this.target = target;

        View view;
        // Throws an exception naming the field and method if the layout lacks this view.
        view = Utils.findRequiredView(source, R.id.iv_right_icon, "field 'iv_right_icon' and method 'OnClick'");
        target.iv_right_icon = Utils.castView(view, R.id.iv_right_icon, "field 'iv_right_icon'", ImageView.class);
        ivRightIconView = view;
        // The debouncing listener drops taps that come in quick succession before forwarding a
        // click to OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TargetClassListActivity target = this.target;

        // A second call throws, because target is cleared below before anything else.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.iv_right_icon = null;
        target.viewpager = null;
        target.tab_layout = null;


        // Detaches the listener so the view no longer refers back to the activity.
        ivRightIconView.setOnClickListener(null);

        ivRightIconView = null;
    }
}
