/*
 * Binds NewCostApplyActivity's fields to the views of its layout and wires up its clicks, then
 * undoes both in unbind. The constructor looks up each required view by id under a source view and
 * assigns it to the matching field on the activity. For the six clickable views it also keeps a
 * private reference and installs a debouncing listener that forwards to the activity's OnClick.
 * unbind must come after construction and may run only once: it clears the activity's fields and
 * detaches those listeners through the saved references.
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

/**
 * Holds the target until unbind so that a second unbind can be detected.
 */
public class NewCostApplyActivity_ViewBinding implements Unbinder {
  private NewCostApplyActivity target;

  /**
   * Each of these six fields holds the same view whose click is forwarded; the constructor sets
   * them and unbind clears them after removing the listener, so the hierarchy is not searched
   * again.
   */
  private View tvApplyView;
  private View llSelectStyleView;
  private View llStartDateView;
  private View llSendPersonView;
  private View llEndDateView;
  private View llApproverView;

  @UiThread
  public NewCostApplyActivity_ViewBinding(NewCostApplyActivity target) {
    // Uses the window's decor view as the search root, so every id below must be present somewhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCostApplyActivity_ViewBinding(final NewCostApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error message.
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    target.tv_approver = Utils.findRequiredViewAsType(source, R.id.tv_approver, "field 'tv_approver'", TextView.class);
    target.tv_send_person = Utils.findRequiredViewAsType(source, R.id.tv_send_person, "field 'tv_send_person'", TextView.class);
    // Clickable views are first found as a plain View so that the same instance can be cast into
    // the field, stored for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'OnClick'");
    target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    tvApplyView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // processed. It then hands the view to the activity's OnClick, which tells the six sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", TextView.class);
    target.tv_style = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tv_style'", TextView.class);
    target.et_explain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'et_explain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_style, "field 'll_select_style' and method 'OnClick'");
    target.ll_select_style = Utils.castView(view, R.id.ll_select_style, "field 'll_select_style'", LinearLayout.class);
    llSelectStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_date, "field 'll_start_date' and method 'OnClick'");
    target.ll_start_date = Utils.castView(view, R.id.ll_start_date, "field 'll_start_date'", LinearLayout.class);
    llStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_person, "field 'll_send_person' and method 'OnClick'");
    target.ll_send_person = Utils.castView(view, R.id.ll_send_person, "field 'll_send_person'", LinearLayout.class);
    llSendPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_date, "field 'll_end_date' and method 'OnClick'");
    target.ll_end_date = Utils.castView(view, R.id.ll_end_date, "field 'll_end_date'", LinearLayout.class);
    llEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_approver, "field 'll_approver' and method 'OnClick'");
    target.ll_approver = Utils.castView(view, R.id.ll_approver, "field 'll_approver'", LinearLayout.class);
    llApproverView = view;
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
    NewCostApplyActivity target = this.target;
    // Guards against a second unbind. target is nulled before the fields, so the bindings read as
    // cleared even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity object no longer points at its views.
    target.et_reason = null;
    target.tv_start_date = null;
    target.tv_end_date = null;
    target.tv_approver = null;
    target.tv_send_person = null;
    target.tv_apply = null;
    target.et_money = null;
    target.tv_style = null;
    target.et_explain = null;
    target.ll_select_style = null;
    target.ll_start_date = null;
    target.ll_send_person = null;
    target.ll_end_date = null;
    target.ll_approver = null;

    // Each anonymous listener refers to the activity, so it is removed from its view before the
    // view reference is dropped.
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    llSelectStyleView.setOnClickListener(null);
    llSelectStyleView = null;
    llStartDateView.setOnClickListener(null);
    llStartDateView = null;
    llSendPersonView.setOnClickListener(null);
    llSendPersonView = null;
    llEndDateView.setOnClickListener(null);
    llEndDateView = null;
    llApproverView.setOnClickListener(null);
    llApproverView = null;
  }
}
