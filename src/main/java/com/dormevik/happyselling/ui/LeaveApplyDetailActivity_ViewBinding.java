/*
 * Connects the annotated fields of LeaveApplyDetailActivity to views found under a root view. Each
 * lookup throws with the field's name if the id is missing or has the wrong type. Clicks on the
 * three approval buttons are routed to the activity's OnClick. unbind reverses this: it nulls
 * every field and detaches the listeners. It may run only once per binding.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class LeaveApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call detects this and throws.
   */
  private LeaveApplyDetailActivity target;

  /**
   * The button views are kept here so unbind can still remove their click listeners after the
   * activity fields have been cleared.
   */
  private View tvPassView;
  private View tvAgreeView;
  private View tvRefuseView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  @UiThread
  public LeaveApplyDetailActivity_ViewBinding(LeaveApplyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field lookup below searches under source; a required view that is absent raises an
   * exception and stops the binding.
   */
  @UiThread
  public LeaveApplyDetailActivity_ViewBinding(final LeaveApplyDetailActivity target,
                                              View source) {
    this.target = target;

    View view;
    target.tv_apply_time = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tv_apply_time'", TextView.class);
    target.iv_progress2 = Utils.findRequiredViewAsType(source, R.id.iv_progress2, "field 'iv_progress2'", ImageView.class);
    target.iv_progress3 = Utils.findRequiredViewAsType(source, R.id.iv_progress3, "field 'iv_progress3'", ImageView.class);
    target.tv_progress_des2 = Utils.findRequiredViewAsType(source, R.id.tv_progress_des2, "field 'tv_progress_des2'", TextView.class);
    target.tv_progress_des3 = Utils.findRequiredViewAsType(source, R.id.tv_progress_des3, "field 'tv_progress_des3'", TextView.class);
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
    target.textView22 = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'textView22'", TextView.class);
    target.textView32 = Utils.findRequiredViewAsType(source, R.id.textView32, "field 'textView32'", TextView.class);
    target.textView52 = Utils.findRequiredViewAsType(source, R.id.textView52, "field 'textView52'", TextView.class);
    target.textView62 = Utils.findRequiredViewAsType(source, R.id.textView62, "field 'textView62'", TextView.class);
    target.textView102 = Utils.findRequiredViewAsType(source, R.id.textView102, "field 'textView102'", TextView.class);
    target.textView112 = Utils.findRequiredViewAsType(source, R.id.textView112, "field 'textView112'", TextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    target.tv_again = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tv_again'", TextView.class);
    // line2 is bound as a plain View, so no type cast is checked for it.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.ll_foot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'll_foot'", LinearLayout.class);
    target.ll_approval = Utils.findRequiredViewAsType(source, R.id.ll_approval, "field 'll_approval'", LinearLayout.class);
    target.tv_personal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tv_personal'", TextView.class);
    target.tv_sp_content = Utils.findRequiredViewAsType(source, R.id.tv_sp_content, "field 'tv_sp_content'", TextView.class);
    // The raw view is fetched once and reused for the field cast, the stored reference and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tv_pass' and method 'OnClick'");
    target.tv_pass = Utils.castView(view, R.id.tv_pass, "field 'tv_pass'", TextView.class);
    tvPassView = view;
    // The debouncing listener filters rapid repeated taps before forwarding the tapped view to
    // OnClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tv_agree' and method 'OnClick'");
    target.tv_agree = Utils.castView(view, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tv_refuse' and method 'OnClick'");
    target.tv_refuse = Utils.castView(view, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.rl_again = Utils.findRequiredViewAsType(source, R.id.rl_again, "field 'rl_again'", RelativeLayout.class);
    target.layout_sp_opinion = Utils.findRequiredViewAsType(source, R.id.layout_sp_opinion, "field 'layout_sp_opinion'", LinearLayout.class);
  }

  /**
   * Clears the target first so that a repeated call fails fast instead of nulling the fields
   * twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    LeaveApplyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_apply_time = null;
    target.iv_progress2 = null;
    target.iv_progress3 = null;
    target.tv_progress_des2 = null;
    target.tv_progress_des3 = null;
    target.textView12 = null;
    target.textView22 = null;
    target.textView32 = null;
    target.textView52 = null;
    target.textView62 = null;
    target.textView102 = null;
    target.textView112 = null;
    target.tv_progress = null;
    target.ll_progress = null;
    target.tv_again = null;
    target.line2 = null;
    target.ll_head = null;
    target.ll_foot = null;
    target.ll_approval = null;
    target.tv_personal = null;
    target.tv_sp_content = null;
    target.tv_pass = null;
    target.tv_agree = null;
    target.tv_refuse = null;
    target.iv_image = null;
    target.rl_again = null;
    target.layout_sp_opinion = null;

    // Removing the listeners drops the inner classes that reference the activity through target.
    tvPassView.setOnClickListener(null);
    tvPassView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
  }
}
