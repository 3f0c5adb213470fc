/*
 * Binds NewPayReciverActivity's annotated view fields and its OnClick handler to views found under
 * a root view, and undoes all of it in unbind. The constructor looks up each required view by
 * resource id, assigns the typed fields, and attaches a click listener to seven views; every
 * listener forwards the clicked view to target.OnClick. References to those seven views are kept
 * so unbind can detach their listeners later.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.widget.NoScrollGridView;
import com.dormevik.happyselling.widget.RoundImageView;

/**
 * One instance binds one activity; after unbind it cannot be reused.
 */
public class NewPayReciverActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then uses it to detect a second call.
     */
    private NewPayReciverActivity target;

    /**
     * Views that received click listeners, stored only so unbind can remove those listeners; views
     * with no handler are not stored here.
     */
    private View view2131297235;
    private View view2131297566;
    private View view2131297047;
    private View view2131297298;
    private View view2131297484;
    private View view2131297301;
    private View view2131297549;
    /**
     * Uses the window's decor view as the root, so the activity's content must already be set
     * before this runs.
     */
    @UiThread
    public NewPayReciverActivity_ViewBinding(NewPayReciverActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewPayReciverActivity_ViewBinding(final NewPayReciverActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType throws if the view is absent or has another type, and the
        // field description is used in that error.
        target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
        target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
        target.tv_pay_method = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tv_pay_method'", TextView.class);
        target.tv_charge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tv_charge'", TextView.class);
        target.tv_audit = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'tv_audit'", TextView.class);
        // Views that are both a field and a click target are found once with findRequiredView and
        // then cast, so the same instance gets the listener and the field.
        view = Utils.findRequiredView(source, R.id.iv_shenpi, "field 'iv_shenpi' and method 'OnClick'");
        target.iv_shenpi = Utils.castView(view, R.id.iv_shenpi, "field 'iv_shenpi'", ImageView.class);
        view2131297047 = view;
        // DebouncingOnClickListener drops a click that arrives too soon after another, so rapid
        // double taps reach OnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_shenpi, "field 'rl_shenpi' and method 'OnClick'");
        target.rl_shenpi = Utils.castView(view, R.id.rl_shenpi, "field 'rl_shenpi'", RelativeLayout.class);
        view2131297566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.iv_shenpi_head = Utils.findRequiredViewAsType(source, R.id.iv_shenpi_head, "field 'iv_shenpi_head'", ImageView.class);
        target.tv_shenpi_name = Utils.findRequiredViewAsType(source, R.id.tv_shenpi_name, "field 'tv_shenpi_name'", TextView.class);
        target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
        target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
        target.copy_gridview = Utils.findRequiredViewAsType(source, R.id.copy_gridview, "field 'copy_gridview'", NoScrollGridView.class);
        target.people_head = Utils.findRequiredViewAsType(source, R.id.people_head, "field 'people_head'", RoundImageView.class);
        target.people_name = Utils.findRequiredViewAsType(source, R.id.people_name, "field 'people_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_order_time, "field 'll_order_time' and method 'OnClick'");
        target.ll_order_time = Utils.castView(view, R.id.ll_order_time, "field 'll_order_time'", LinearLayout.class);
        view2131297298 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Views with only a click handler are not assigned to any activity field; only the
        // listener reference is kept here.
        view = Utils.findRequiredView(source, R.id.ll_customer_name, "method 'OnClick'");
        view2131297235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay_method, "method 'OnClick'");
        view2131297301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.people_layout, "method 'OnClick'");
        view2131297484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_text, "method 'OnClick'");
        view2131297549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewPayReciverActivity target = this.target;
        // A second unbind call fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the views.
        target.tv_customer_name = null;
        target.et_amount = null;
        target.et_remark = null;
        target.tv_pay_method = null;
        target.tv_charge = null;
        target.tv_audit = null;
        target.iv_shenpi = null;
        target.rl_shenpi = null;
        target.iv_shenpi_head = null;
        target.tv_shenpi_name = null;
        target.tv_copy = null;
        target.tv_order_time = null;
        target.copy_gridview = null;
        target.people_head = null;
        target.people_name = null;
        target.ll_order_time = null;

        // Each listener holds the activity, so removing it from the view breaks that link before
        // the reference is dropped.
        view2131297047.setOnClickListener(null);
        view2131297047 = null;
        view2131297566.setOnClickListener(null);
        view2131297566 = null;
        view2131297298.setOnClickListener(null);
        view2131297298 = null;
        view2131297235.setOnClickListener(null);
        view2131297235 = null;
        view2131297301.setOnClickListener(null);
        view2131297301 = null;
        view2131297484.setOnClickListener(null);
        view2131297484 = null;
        view2131297549.setOnClickListener(null);
        view2131297549 = null;
    }
}
