/*
 * Attaches NewPayReturnActivity's annotated fields to views found in a given root view, and routes
 * clicks on seven views to the activity's single OnClick method. A view that is both a field and a
 * click target is looked up once, cast into the field and kept here. Views that only take clicks
 * are kept without a field. Every listener is a DebouncingOnClickListener, which drops further
 * clicks arriving right after one is handled. unbind reverses all of this and can run only once
 * per instance.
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
 * Holds the target until unbind clears it; the null target is also how a second unbind call is
 * detected.
 */
public class NewPayReturnActivity_ViewBinding implements Unbinder {
  private NewPayReturnActivity target;

  /**
   * Kept only so unbind can remove each click listener after the target's fields are cleared.
   */
  private View ivShenpiView;
  private View rlShenpiView;
  private View llOrderTimeView;
  private View llCustomerNameView;
  private View llPayMethodView;
  private View peopleLayoutView;
  private View rightTextView;

  /**
   * Uses the activity window's decor view as the root, so lookups search the whole content the
   * activity has set.
   */
  @UiThread
  public NewPayReturnActivity_ViewBinding(NewPayReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with the quoted field or method description if the view id is absent or has
   * the wrong type, so a layout change surfaces here at binding time.
   */
  @UiThread
  public NewPayReturnActivity_ViewBinding(final NewPayReturnActivity target, View source) {
    this.target = target;

    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.tv_pay_method = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tv_pay_method'", TextView.class);
    target.tv_charge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tv_charge'", TextView.class);
    target.tv_audit = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'tv_audit'", TextView.class);
    // The same view fills the iv_shenpi field and receives clicks, so it is found once and then
    // cast.
    View view = Utils.findRequiredView(source, R.id.iv_shenpi, "field 'iv_shenpi' and method 'OnClick'");
    target.iv_shenpi = Utils.castView(view, R.id.iv_shenpi, "field 'iv_shenpi'", ImageView.class);
    ivShenpiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shenpi, "field 'rl_shenpi' and method 'OnClick'");
    target.rl_shenpi = Utils.castView(view, R.id.rl_shenpi, "field 'rl_shenpi'", RelativeLayout.class);
    rlShenpiView = view;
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
    llOrderTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // No field is bound for this id; only its click listener is set, which is why the bare view is
    // kept.
    view = Utils.findRequiredView(source, R.id.ll_customer_name, "method 'OnClick'");
    llCustomerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_method, "method 'OnClick'");
    llPayMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.people_layout, "method 'OnClick'");
    peopleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "method 'OnClick'");
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clears the target reference first, then nulls each bound field on the activity, then detaches
   * the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewPayReturnActivity target = this.target;
    // A second call finds the target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners stops them from calling OnClick on the activity after unbind.
    ivShenpiView.setOnClickListener(null);
    ivShenpiView = null;
    rlShenpiView.setOnClickListener(null);
    rlShenpiView = null;
    llOrderTimeView.setOnClickListener(null);
    llOrderTimeView = null;
    llCustomerNameView.setOnClickListener(null);
    llCustomerNameView = null;
    llPayMethodView.setOnClickListener(null);
    llPayMethodView = null;
    peopleLayoutView.setOnClickListener(null);
    peopleLayoutView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
