/*
 * Connects NewTravelApplyActivity to its layout. The constructor finds each view by id and stores
 * it in the activity's matching @BindView field. It also sends clicks on the submit view and the
 * four selector rows to the activity's OnClick(View), which switches on the view id. unbind nulls
 * those fields, removes the listeners, and may run only once.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class NewTravelApplyActivity_ViewBinding implements Unbinder {
  private NewTravelApplyActivity target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields have been nulled.
   */
  private View applyView;
  private View startDateView;
  private View endDateView;
  private View approverView;
  private View sendPersonView;

  @UiThread
  public NewTravelApplyActivity_ViewBinding(NewTravelApplyActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTravelApplyActivity_ViewBinding(final NewTravelApplyActivity target, View source) {
    this.target = target;

    View view;
    // Plain input and label views are looked up and cast in one step. A missing id or wrong type
    // fails here with the field name in the message.
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    target.tv_approver = Utils.findRequiredViewAsType(source, R.id.tv_approver, "field 'tv_approver'", TextView.class);
    target.tv_send_person = Utils.findRequiredViewAsType(source, R.id.tv_send_person, "field 'tv_send_person'", TextView.class);
    target.et_day_count = Utils.findRequiredViewAsType(source, R.id.et_day_count, "field 'et_day_count'", EditText.class);
    // A view that is both a field and a click target is found once, cast for the field, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'OnClick'");
    target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    applyView = view;
    // The debouncing wrapper drops a click that arrives before the previous one is handled. This
    // keeps a fast double tap on submit from calling OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_date, "field 'll_start_date' and method 'OnClick'");
    target.ll_start_date = Utils.castView(view, R.id.ll_start_date, "field 'll_start_date'", LinearLayout.class);
    startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_date, "field 'll_end_date' and method 'OnClick'");
    target.ll_end_date = Utils.castView(view, R.id.ll_end_date, "field 'll_end_date'", LinearLayout.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_approver, "field 'll_approver' and method 'OnClick'");
    target.ll_approver = Utils.castView(view, R.id.ll_approver, "field 'll_approver'", LinearLayout.class);
    approverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_person, "field 'll_send_person' and method 'OnClick'");
    target.ll_send_person = Utils.castView(view, R.id.ll_send_person, "field 'll_send_person'", LinearLayout.class);
    sendPersonView = view;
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
    NewTravelApplyActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_address = null;
    target.et_reason = null;
    target.tv_start_date = null;
    target.tv_end_date = null;
    target.tv_approver = null;
    target.tv_send_person = null;
    target.et_day_count = null;
    target.tv_apply = null;
    target.ll_start_date = null;
    target.ll_end_date = null;
    target.ll_approver = null;
    target.ll_send_person = null;

    // Detaching each listener drops the view's hold on its anonymous listener, which captures the
    // activity.
    applyView.setOnClickListener(null);
    applyView = null;
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    approverView.setOnClickListener(null);
    approverView = null;
    sendPersonView.setOnClickListener(null);
    sendPersonView = null;
  }
}
