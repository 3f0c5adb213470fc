/*
 * Connects the view fields of NewBillingActivity to views in its layout, and sends clicks on nine
 * of those views to the activity's single OnClick method. The constructor looks up each view by id
 * under a source view. Each lookup takes a description string that Utils uses only to report an id
 * that is missing or has the wrong type. Every view that gets a listener is also kept in a private
 * field of this class. unbind can then clear those listeners after it nulls the activity's fields.
 * unbind may run only once, because the target reference is its guard.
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

public class NewBillingActivity_ViewBinding implements Unbinder {
  /**
   * Set from the constructor and cleared by unbind. Null means the bindings are already gone, and
   * a second unbind relies on that.
   */
  private NewBillingActivity target;

  /**
   * Each of these nine fields keeps a view that received a click listener. Four of them (customer
   * name, pay method, people layout, right text) are not stored on the activity, so these fields
   * are the only way unbind can reach them.
   */
  private View viewIvShenpi;

  private View viewRlShenpi;

  private View viewLlOrderTime;

  private View viewTvAddMore;

  private View viewLlTitleType;

  private View viewLlCustomerName;

  private View viewLlPayMethod;

  private View viewPeopleLayout;

  private View viewRightText;

  @UiThread
  public NewBillingActivity_ViewBinding(NewBillingActivity target) {
    // Uses the window's decor view as the search root, so the whole window is searched. The
    // activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBillingActivity_ViewBinding(final NewBillingActivity target, View source) {
    this.target = target;

    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    // The layout id et_note fills the field et_remark. Renaming either the id or the field means
    // changing this line to match.
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'et_remark'", EditText.class);
    target.tv_pay_method = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tv_pay_method'", TextView.class);
    target.tv_charge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tv_charge'", TextView.class);
    target.tv_audit = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'tv_audit'", TextView.class);
    View view;
    // One lookup serves both the typed field and the listener. The description names both uses so
    // a failure message points at each.
    view = Utils.findRequiredView(source, R.id.iv_shenpi, "field 'iv_shenpi' and method 'OnClick'");
    target.iv_shenpi = Utils.castView(view, R.id.iv_shenpi, "field 'iv_shenpi'", ImageView.class);
    viewIvShenpi = view;
    // ButterKnife's debouncing listener drops a click that comes in before the previous debounced
    // click has been released on the main thread. This blocks rapid double taps across all of
    // these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same OnClick, and the activity tells the views apart by
        // id. A new clickable id must also be handled there.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shenpi, "field 'rl_shenpi' and method 'OnClick'");
    target.rl_shenpi = Utils.castView(view, R.id.rl_shenpi, "field 'rl_shenpi'", RelativeLayout.class);
    viewRlShenpi = view;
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
    viewLlOrderTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_more, "field 'addMoreTextView' and method 'OnClick'");
    target.addMoreTextView = Utils.castView(view, R.id.tv_add_more, "field 'addMoreTextView'", TextView.class);
    viewTvAddMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.addMoreLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'addMoreLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_title_type, "field 'titleTypeLinearLayout' and method 'OnClick'");
    target.titleTypeLinearLayout = Utils.castView(view, R.id.ll_title_type, "field 'titleTypeLinearLayout'", LinearLayout.class);
    viewLlTitleType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.titleTypeTextView = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'titleTypeTextView'", TextView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.et_title_name, "field 'title_name'", TextView.class);
    target.tax_number = Utils.findRequiredViewAsType(source, R.id.et_tax_number, "field 'tax_number'", TextView.class);
    // These views carry only a click handler and have no field on the activity. They are reachable
    // later only through the private field set on the next line.
    view = Utils.findRequiredView(source, R.id.ll_customer_name, "method 'OnClick'");
    viewLlCustomerName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_method, "method 'OnClick'");
    viewLlPayMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.people_layout, "method 'OnClick'");
    viewPeopleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "method 'OnClick'");
    viewRightText = view;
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
    NewBillingActivity target = this.target;
    // Stops a second unbind, which would otherwise fail on the listener fields that have already
    // been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before the fields are cleared, so even a partial run marks the bindings
    // as released.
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
    target.addMoreTextView = null;
    target.addMoreLinearLayout = null;
    target.titleTypeLinearLayout = null;
    target.titleTypeTextView = null;
    target.title_name = null;
    target.tax_number = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity.
    // The view then no longer keeps the activity reachable after unbind.
    viewIvShenpi.setOnClickListener(null);
    viewIvShenpi = null;
    viewRlShenpi.setOnClickListener(null);
    viewRlShenpi = null;
    viewLlOrderTime.setOnClickListener(null);
    viewLlOrderTime = null;
    viewTvAddMore.setOnClickListener(null);
    viewTvAddMore = null;
    viewLlTitleType.setOnClickListener(null);
    viewLlTitleType = null;
    viewLlCustomerName.setOnClickListener(null);
    viewLlCustomerName = null;
    viewLlPayMethod.setOnClickListener(null);
    viewLlPayMethod = null;
    viewPeopleLayout.setOnClickListener(null);
    viewPeopleLayout = null;
    viewRightText.setOnClickListener(null);
    viewRightText = null;
  }
}
