/*
 * Binds the views of NewLeaveApplyActivity's layout to the activity's fields and routes clicks on
 * six of them to its OnClick method, then undoes both on unbind. The constructor looks up each
 * required view by id under a source view, casts it to the field's type and stores it on the
 * target. Each clickable view is also kept in a field here, so unbind can detach its listener
 * after the activity's fields are cleared. unbind may be called once after construction; a second
 * call throws.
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

public class NewLeaveApplyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null and uses that null to detect
   * a repeated call.
   */
  private NewLeaveApplyActivity target;

  /**
   * This field and the five below hold the clickable views so unbind can remove their listeners
   * without going through the activity.
   */
  private View view2131755223;

  private View view2131755566;

  private View view2131755562;

  private View view2131755564;

  private View view2131755560;

  private View view2131297324;

  @UiThread
  public NewLeaveApplyActivity_ViewBinding(NewLeaveApplyActivity target) {
    // Uses the window's decor view as the root, so the id lookups cover all of the activity's
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLeaveApplyActivity_ViewBinding(final NewLeaveApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws rather than returning null when the id is absent or the view
    // has another type; the quoted text names the field in that error.
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    target.tv_approver = Utils.findRequiredViewAsType(source, R.id.tv_approver, "field 'tv_approver'", TextView.class);
    target.tv_send_person = Utils.findRequiredViewAsType(source, R.id.tv_send_person, "field 'tv_send_person'", TextView.class);
    // Looked up as a plain View first, so the same reference is cast into the field and also given
    // the click listener below.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'OnClick'");
    target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    view2131755223 = view;
    // DebouncingOnClickListener ignores extra clicks that arrive in quick succession. All six
    // listeners forward to the one OnClick, so OnClick must tell the sources apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_leave_style = Utils.findRequiredViewAsType(source, R.id.tv_leave_style, "field 'tv_leave_style'", TextView.class);
    target.et_day_count = Utils.findRequiredViewAsType(source, R.id.et_day_count, "field 'et_day_count'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_leave_style, "field 'll_leave_style' and method 'OnClick'");
    target.ll_leave_style = Utils.castView(view, R.id.ll_leave_style, "field 'll_leave_style'", LinearLayout.class);
    view2131755566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_date, "field 'll_start_date' and method 'OnClick'");
    target.ll_start_date = Utils.castView(view, R.id.ll_start_date, "field 'll_start_date'", LinearLayout.class);
    view2131755562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_date, "field 'll_end_date' and method 'OnClick'");
    target.ll_end_date = Utils.castView(view, R.id.ll_end_date, "field 'll_end_date'", LinearLayout.class);
    view2131755564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_approver, "field 'll_approver' and method 'OnClick'");
    target.ll_approver = Utils.castView(view, R.id.ll_approver, "field 'll_approver'", LinearLayout.class);
    view2131755560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_person, "field 'll_send_person' and method 'OnClick'");
    target.ll_send_person = Utils.castView(view, R.id.ll_send_person, "field 'll_send_person'", LinearLayout.class);
    view2131297324 = view;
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
    // Kept in a local before the field is cleared, so the lines below can still null the
    // activity's fields.
    NewLeaveApplyActivity target = this.target;
    // Guards against a second unbind, where this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_reason = null;
    target.tv_start_date = null;
    target.tv_end_date = null;
    target.tv_approver = null;
    target.tv_send_person = null;
    target.tv_apply = null;
    target.tv_leave_style = null;
    target.et_day_count = null;
    target.ll_leave_style = null;
    target.ll_start_date = null;
    target.ll_end_date = null;
    target.ll_approver = null;
    target.ll_send_person = null;

    // Clearing the listeners drops the callbacks that point back to the activity; the references
    // are then nulled so the views are no longer held here.
    view2131755223.setOnClickListener(null);
    view2131755223 = null;
    view2131755566.setOnClickListener(null);
    view2131755566 = null;
    view2131755562.setOnClickListener(null);
    view2131755562 = null;
    view2131755564.setOnClickListener(null);
    view2131755564 = null;
    view2131755560.setOnClickListener(null);
    view2131755560 = null;
    view2131297324.setOnClickListener(null);
    view2131297324 = null;
  }
}
