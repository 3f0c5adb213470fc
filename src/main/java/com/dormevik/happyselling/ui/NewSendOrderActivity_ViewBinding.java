/*
 * Connects NewSendOrderActivity to its layout. The constructor looks up each view by resource id,
 * stores it in the activity's matching field, and routes clicks on seven rows to the activity's
 * single onClick(View), which tells them apart by the view passed in. Each clickable view is also
 * kept here so unbind can later detach its listener. Every lookup is required, so this object must
 * be built after the activity's content view exists. unbind may run only once, and afterwards the
 * activity's bound fields are null.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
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
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * already released.
 */
public class NewSendOrderActivity_ViewBinding implements Unbinder {
  private NewSendOrderActivity target;

  /**
   * The seven clickable views are kept apart from the activity's fields because unbind nulls those
   * fields first and still needs these references to remove the listeners.
   */
  private View rightTextView;
  private View customerNameView;
  private View orderTimeView;
  private View linkOrderView;
  private View returnProductView;
  private View chargePeopleView;
  private View approvalPeopleView;

  @UiThread
  public NewSendOrderActivity_ViewBinding(NewSendOrderActivity target) {
    // Searches from the window's decor view, so an id anywhere in the activity's window is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSendOrderActivity_ViewBinding(final NewSendOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what ButterKnife reports if the id is missing from the layout or
    // the view has another type. A layout change therefore fails here with the field name, rather
    // than later as a null pointer.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'right_text' and method 'onClick'");
    target.right_text = Utils.castView(view, R.id.right_text, "field 'right_text'", TextView.class);
    rightTextView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap does not run onClick twice. Every clickable row below gets the
    // same wrapper and the same target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_name, "field 'rl_customer_name' and method 'onClick'");
    target.rl_customer_name = Utils.castView(view, R.id.rl_customer_name, "field 'rl_customer_name'", RelativeLayout.class);
    customerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get no listener and no local reference, since unbind only has to null the
    // activity's field for them.
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_time, "field 'rl_order_time' and method 'onClick'");
    target.rl_order_time = Utils.castView(view, R.id.rl_order_time, "field 'rl_order_time'", RelativeLayout.class);
    orderTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_link_order, "field 'rl_link_order' and method 'onClick'");
    target.rl_link_order = Utils.castView(view, R.id.rl_link_order, "field 'rl_link_order'", RelativeLayout.class);
    linkOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_link_order = Utils.findRequiredViewAsType(source, R.id.tv_link_order, "field 'tv_link_order'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_return_product, "field 'rl_return_product' and method 'onClick'");
    target.rl_return_product = Utils.castView(view, R.id.rl_return_product, "field 'rl_return_product'", RelativeLayout.class);
    returnProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_return_product = Utils.findRequiredViewAsType(source, R.id.tv_return_product, "field 'tv_return_product'", TextView.class);
    // The two text inputs are bound as EditText, so the activity can read their typed text
    // directly; a layout that used another view type would fail the cast here.
    target.et_total_money = Utils.findRequiredViewAsType(source, R.id.et_total_money, "field 'et_total_money'", EditText.class);
    target.et_return_reason = Utils.findRequiredViewAsType(source, R.id.et_return_reason, "field 'et_return_reason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_charge_people, "field 'rl_charge_people' and method 'onClick'");
    target.rl_charge_people = Utils.castView(view, R.id.rl_charge_people, "field 'rl_charge_people'", RelativeLayout.class);
    chargePeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_charge_people = Utils.findRequiredViewAsType(source, R.id.iv_charge_people, "field 'iv_charge_people'", RoundImageView.class);
    target.tv_charge_people = Utils.findRequiredViewAsType(source, R.id.tv_charge_people, "field 'tv_charge_people'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_approval_people, "field 'll_approval_people' and method 'onClick'");
    target.ll_approval_people = Utils.castView(view, R.id.ll_approval_people, "field 'll_approval_people'", LinearLayout.class);
    approvalPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_approval_img = Utils.findRequiredViewAsType(source, R.id.iv_approval_img, "field 'iv_approval_img'", RoundImageView.class);
    target.tv_apppoval_name = Utils.findRequiredViewAsType(source, R.id.tv_apppoval_name, "field 'tv_apppoval_name'", TextView.class);
    target.tv_send_count = Utils.findRequiredViewAsType(source, R.id.tv_send_count, "field 'tv_send_count'", TextView.class);
    target.gv_send_person = Utils.findRequiredViewAsType(source, R.id.gv_send_person, "field 'gv_send_person'", NoScrollGridView.class);
    target.approval_count = Utils.findRequiredViewAsType(source, R.id.approval_count, "field 'approval_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and clearing it before anything else makes a second unbind call throw,
    // instead of running the clearing again.
    NewSendOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released with the activity; any code that
    // touches them after unbind sees null.
    target.right_text = null;
    target.rl_customer_name = null;
    target.tv_customer_name = null;
    target.rl_order_time = null;
    target.tv_order_time = null;
    target.rl_link_order = null;
    target.tv_link_order = null;
    target.rl_return_product = null;
    target.tv_return_product = null;
    target.et_total_money = null;
    target.et_return_reason = null;
    target.rl_charge_people = null;
    target.iv_charge_people = null;
    target.tv_charge_people = null;
    target.ll_approval_people = null;
    target.iv_approval_img = null;
    target.tv_apppoval_name = null;
    target.tv_send_count = null;
    target.gv_send_person = null;
    target.approval_count = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which holds
    // the activity as target.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    customerNameView.setOnClickListener(null);
    customerNameView = null;
    orderTimeView.setOnClickListener(null);
    orderTimeView = null;
    linkOrderView.setOnClickListener(null);
    linkOrderView = null;
    returnProductView.setOnClickListener(null);
    returnProductView = null;
    chargePeopleView.setOnClickListener(null);
    chargePeopleView = null;
    approvalPeopleView.setOnClickListener(null);
    approvalPeopleView = null;
  }
}
