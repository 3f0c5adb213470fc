/*
 * Connects AddressListActivity's bound fields to views in a hierarchy and forwards clicks on the
 * outside-user and group rows to its onClick, while unbind reverses all of this. The one-argument
 * constructor searches the window's decor view, so it must run after the layout has been set. Each
 * lookup is required, so a layout missing any of these ids fails at bind time instead of leaving a
 * null field.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.widget.NoScrollListView;

public class AddressListActivity_ViewBinding implements Unbinder {
    private AddressListActivity target;

    /**
     * Both clickable views are kept so unbind can remove the listeners set on them.
     */
    private View view2131297300;
    private View view2131297251;

    @UiThread
    public AddressListActivity_ViewBinding(AddressListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
        this.target = target;

        View view;
        target.tv_outside_size = Utils.findRequiredViewAsType(source, R.id.tv_outside_size, "field 'tv_outside_size'", TextView.class);
        target.tv_group_size = Utils.findRequiredViewAsType(source, R.id.tv_group_size, "field 'tv_group_size'", TextView.class);
        target.lv_regular = Utils.findRequiredViewAsType(source, R.id.lv_regular, "field 'lv_regular'", NoScrollListView.class);
        target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_outside_user, "field 'll_outside_user' and method 'onClick'");
        target.ll_outside_user = Utils.castView(view, R.id.ll_outside_user, "field 'll_outside_user'", LinearLayout.class);
        view2131297300 = view;
        // The debouncing listener filters rapid repeat clicks before calling target.onClick, which
        // switches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_group, "field 'll_group' and method 'onClick'");
        target.ll_group = Utils.castView(view, R.id.ll_group, "field 'll_group'", LinearLayout.class);
        view2131297251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.ll_dep_content = Utils.findRequiredViewAsType(source, R.id.ll_dep_content, "field 'll_dep_content'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressListActivity target = this.target;
        // A second unbind throws because the first one cleared target; target is cleared before
        // the fields so this check holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_outside_size = null;
        target.tv_group_size = null;
        target.lv_regular = null;
        target.tv_company_name = null;
        target.ll_outside_user = null;
        target.ll_group = null;
        target.ll_dep_content = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listener objects.
        view2131297300.setOnClickListener(null);
        view2131297300 = null;
        view2131297251.setOnClickListener(null);
        view2131297251 = null;
    }
}
