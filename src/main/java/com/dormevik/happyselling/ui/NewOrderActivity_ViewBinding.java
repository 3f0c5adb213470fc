/*
 * Butter Knife view binding for NewOrderActivity: it finds the screen's views in a view tree,
 * stores them in the activity's fields, and sends clicks from ten views to the activity's single
 * OnClick method. The constructor must run on the UI thread after the layout exists. Each required
 * lookup throws if the id is missing or the view has a different type, and the quoted description
 * names the field or method that needed it. Views with listeners are also kept in private fields
 * so unbind can detach them; unbind clears everything and may run only once per binding.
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

public class NewOrderActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private NewOrderActivity target;

  /**
   * This and the fields below hold only the views that received a click listener, so unbind can
   * remove those listeners; the activity's own fields are cleared separately.
   */
  private View llCustomerNameView;

  private View llPayMethodView;

  private View llDateView;

  private View llProductView;

  private View ivShenpiView;

  private View rlShenpiView;

  private View tvAddMoreView;

  private View llOrderTimeView;

  private View peopleLayoutView;

  private View rightTextView;

  @UiThread
  public NewOrderActivity_ViewBinding(NewOrderActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set before this binding is created, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOrderActivity_ViewBinding(final NewOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description ends up in the exception message if R.id.ll_customer_name is absent; it
    // names both the field and OnClick because this one view serves both.
    view = Utils.findRequiredView(source, R.id.ll_customer_name, "field 'll_customer_name' and method 'OnClick'");
    // Fails if the found view is not a LinearLayout, so changing the widget type in the layout
    // needs the field type changed to match.
    target.ll_customer_name = Utils.castView(view, R.id.ll_customer_name, "field 'll_customer_name'", LinearLayout.class);
    llCustomerNameView = view;
    // A debouncing listener drops a click that arrives before the previous bound click has been
    // handled on the main thread, so a fast double tap runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same OnClick with the clicked view, so the activity tells
        // the sources apart by p0's id.
        target.OnClick(p0);
      }
    });
    // Field-only binding: no listener is attached and no private reference is kept, so unbind just
    // nulls the activity field.
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_method, "field 'll_pay_method' and method 'OnClick'");
    target.ll_pay_method = Utils.castView(view, R.id.ll_pay_method, "field 'll_pay_method'", LinearLayout.class);
    llPayMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'll_date' and method 'OnClick'");
    target.ll_date = Utils.castView(view, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.ll_consignee = Utils.findRequiredViewAsType(source, R.id.ll_consignee, "field 'll_consignee'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_product, "field 'll_product' and method 'OnClick'");
    target.ll_product = Utils.castView(view, R.id.ll_product, "field 'll_product'", LinearLayout.class);
    llProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.tv_product = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tv_product'", TextView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_pay_method = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tv_pay_method'", TextView.class);
    target.et_note = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'et_note'", EditText.class);
    target.tv_charge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tv_charge'", TextView.class);
    target.tv_audit = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'tv_audit'", TextView.class);
    // Both the image and the surrounding RelativeLayout get their own listener, each reaching
    // OnClick with its own view as argument.
    view = Utils.findRequiredView(source, R.id.iv_shenpi, "field 'iv_shenpi' and method 'OnClick'");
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
    view = Utils.findRequiredView(source, R.id.tv_add_more, "field 'tv_add_more' and method 'OnClick'");
    target.tv_add_more = Utils.castView(view, R.id.tv_add_more, "field 'tv_add_more'", TextView.class);
    tvAddMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    // The type check means the layout must declare the app's NoScrollGridView and RoundImageView
    // classes for these ids, not the plain framework widgets.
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
    // Bound for its click only: the activity has no field for people_layout, so nothing is cast or
    // assigned and the private field is its only reference here.
    view = Utils.findRequiredView(source, R.id.people_layout, "method 'OnClick'");
    peopleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Like people_layout, right_text has a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.right_text, "method 'OnClick'");
    rightTextView = view;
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
    // Copied to a local and cleared before any other work, so a repeated unbind fails at once on
    // the null check instead of reaching views already set to null.
    NewOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released while the activity object
    // itself may still be referenced.
    target.ll_customer_name = null;
    target.ll_more = null;
    target.ll_pay_method = null;
    target.ll_date = null;
    target.ll_address = null;
    target.ll_phone = null;
    target.ll_consignee = null;
    target.ll_product = null;
    target.tv_customer_name = null;
    target.tv_product = null;
    target.et_amount = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_address = null;
    target.tv_date = null;
    target.tv_pay_method = null;
    target.et_note = null;
    target.tv_charge = null;
    target.tv_audit = null;
    target.iv_shenpi = null;
    target.rl_shenpi = null;
    target.iv_shenpi_head = null;
    target.tv_shenpi_name = null;
    target.tv_copy = null;
    target.tv_add_more = null;
    target.tv_order_time = null;
    target.copy_gridview = null;
    target.people_head = null;
    target.people_name = null;
    target.ll_order_time = null;

    // Each anonymous listener captures target, so leaving a listener on a view would keep the
    // activity reachable through that view; removal happens before the reference is dropped.
    llCustomerNameView.setOnClickListener(null);
    llCustomerNameView = null;
    llPayMethodView.setOnClickListener(null);
    llPayMethodView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    llProductView.setOnClickListener(null);
    llProductView = null;
    ivShenpiView.setOnClickListener(null);
    ivShenpiView = null;
    rlShenpiView.setOnClickListener(null);
    rlShenpiView = null;
    tvAddMoreView.setOnClickListener(null);
    tvAddMoreView = null;
    llOrderTimeView.setOnClickListener(null);
    llOrderTimeView = null;
    // The views bound only for clicks are released the same way, ending with no view holding a
    // listener from this binding.
    peopleLayoutView.setOnClickListener(null);
    peopleLayoutView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
