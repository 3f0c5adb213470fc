/*
 * Binds a NewReturnedOrderActivity's views to its fields and routes their clicks. The constructor
 * finds each view by id inside a source view, casts it to the field's declared type and assigns it
 * to the target. For seven clickable rows it also installs a debounced listener that forwards to
 * target.onClick, and keeps those views in private fields so unbind can later detach the
 * listeners. unbind is meant to run once; afterwards the target's bound fields are null, and a
 * second call throws.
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

public class NewReturnedOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null; that null is how a repeated
   * unbind is detected.
   */
  private NewReturnedOrderActivity target;

  /**
   * This and the six similar View fields keep each clicked view only so unbind can remove its
   * listener; nothing else in this class reads them.
   */
  private View view2131297549;

  private View view2131297556;

  private View view2131297561;

  private View view2131297559;

  private View view2131297563;

  private View view2131297555;

  private View view2131297196;

  @UiThread
  public NewReturnedOrderActivity_ViewBinding(NewReturnedOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewReturnedOrderActivity_ViewBinding(final NewReturnedOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right_text, "field 'right_text' and method 'onClick'");
    target.right_text = Utils.castView(view, R.id.right_text, "field 'right_text'", TextView.class);
    view2131297549 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap calls onClick once. Every listener passes the clicked view to the same
    // onClick, which must check the view's id to tell the seven rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_name, "field 'rl_customer_name' and method 'onClick'");
    target.rl_customer_name = Utils.castView(view, R.id.rl_customer_name, "field 'rl_customer_name'", RelativeLayout.class);
    view2131297556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click method use the one-step findRequiredViewAsType, because no View
    // reference has to be kept for unbind.
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_time, "field 'rl_order_time' and method 'onClick'");
    target.rl_order_time = Utils.castView(view, R.id.rl_order_time, "field 'rl_order_time'", RelativeLayout.class);
    view2131297561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_link_order, "field 'rl_link_order' and method 'onClick'");
    target.rl_link_order = Utils.castView(view, R.id.rl_link_order, "field 'rl_link_order'", RelativeLayout.class);
    view2131297559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_link_order = Utils.findRequiredViewAsType(source, R.id.tv_link_order, "field 'tv_link_order'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_return_product, "field 'rl_return_product' and method 'onClick'");
    target.rl_return_product = Utils.castView(view, R.id.rl_return_product, "field 'rl_return_product'", RelativeLayout.class);
    view2131297563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_return_product = Utils.findRequiredViewAsType(source, R.id.tv_return_product, "field 'tv_return_product'", TextView.class);
    // Neither EditText gets a listener here; reading their text is left to the activity.
    target.et_total_money = Utils.findRequiredViewAsType(source, R.id.et_total_money, "field 'et_total_money'", EditText.class);
    target.et_return_reason = Utils.findRequiredViewAsType(source, R.id.et_return_reason, "field 'et_return_reason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_charge_people, "field 'rl_charge_people' and method 'onClick'");
    target.rl_charge_people = Utils.castView(view, R.id.rl_charge_people, "field 'rl_charge_people'", RelativeLayout.class);
    view2131297555 = view;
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
    view2131297196 = view;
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
    NewReturnedOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before any other work, so a second call always reaches the guard
    // above and throws instead of running twice.
    this.target = null;

    // Nulling the activity's fields drops its references to the views; after unbind the activity
    // must not use these fields.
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

    // Removing each listener also drops the anonymous listener's captured reference to the
    // activity. The private fields are the only handle this class has on those views, so they are
    // nulled only after their listener is cleared.
    view2131297549.setOnClickListener(null);
    view2131297549 = null;
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
    view2131297561.setOnClickListener(null);
    view2131297561 = null;
    view2131297559.setOnClickListener(null);
    view2131297559 = null;
    view2131297563.setOnClickListener(null);
    view2131297563 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
  }
}
