/*
 * Connects a TravelApplyDetailActivity to the views of its layout and later releases them. The
 * constructor looks up each view by id under a root view and stores it in the matching activity
 * field. It also gives the tv_pass, tv_agree and tv_refuse views click handlers that all forward
 * to the activity's OnClick method. unbind undoes this: it clears the fields, detaches those three
 * handlers and drops its own reference to the activity, so it can only follow the constructor and
 * succeeds once.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class TravelApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind. A null value marks the bindings as
   * already released.
   */
  private TravelApplyDetailActivity target;

  /**
   * Kept, like agreeView and refuseView, so unbind can remove the click listener attached here.
   * The activity field for the same view is cleared separately.
   */
  private View passView;

  private View agreeView;

  private View refuseView;

  @UiThread
  public TravelApplyDetailActivity_ViewBinding(TravelApplyDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must be present in the
    // activity's current content. The layout has to be set before this runs, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Each findRequired call throws, naming the quoted field,
   * if the id is absent, and the AsType variants also check the view's class. A layout change that
   * drops or retypes a view therefore fails here instead of leaving a null field behind.
   */
  @UiThread
  public TravelApplyDetailActivity_ViewBinding(final TravelApplyDetailActivity target,
      View source) {
    this.target = target;

    target.tv_doc_num = Utils.findRequiredViewAsType(source, R.id.tv_doc_num, "field 'tv_doc_num'", TextView.class);
    target.tv_apply_time = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tv_apply_time'", TextView.class);
    target.iv_progress1 = Utils.findRequiredViewAsType(source, R.id.iv_progress1, "field 'iv_progress1'", ImageView.class);
    target.iv_progress2 = Utils.findRequiredViewAsType(source, R.id.iv_progress2, "field 'iv_progress2'", ImageView.class);
    target.iv_progress3 = Utils.findRequiredViewAsType(source, R.id.iv_progress3, "field 'iv_progress3'", ImageView.class);
    target.tv_progress_des1 = Utils.findRequiredViewAsType(source, R.id.tv_progress_des1, "field 'tv_progress_des1'", TextView.class);
    target.tv_progress_des2 = Utils.findRequiredViewAsType(source, R.id.tv_progress_des2, "field 'tv_progress_des2'", TextView.class);
    target.tv_progress_des3 = Utils.findRequiredViewAsType(source, R.id.tv_progress_des3, "field 'tv_progress_des3'", TextView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
    target.textView22 = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'textView22'", TextView.class);
    target.textView32 = Utils.findRequiredViewAsType(source, R.id.textView32, "field 'textView32'", TextView.class);
    target.textView52 = Utils.findRequiredViewAsType(source, R.id.textView52, "field 'textView52'", TextView.class);
    target.textView62 = Utils.findRequiredViewAsType(source, R.id.textView62, "field 'textView62'", TextView.class);
    target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", TextView.class);
    target.textView31 = Utils.findRequiredViewAsType(source, R.id.textView31, "field 'textView31'", TextView.class);
    target.textView51 = Utils.findRequiredViewAsType(source, R.id.textView51, "field 'textView51'", TextView.class);
    target.textView61 = Utils.findRequiredViewAsType(source, R.id.textView61, "field 'textView61'", TextView.class);
    target.textView102 = Utils.findRequiredViewAsType(source, R.id.textView102, "field 'textView102'", TextView.class);
    target.textView112 = Utils.findRequiredViewAsType(source, R.id.textView112, "field 'textView112'", TextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    // line2 is bound as a plain View, so no type check is made for it.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.ll_foot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'll_foot'", LinearLayout.class);
    target.ll_approval = Utils.findRequiredViewAsType(source, R.id.ll_approval, "field 'll_approval'", LinearLayout.class);
    target.tv_personal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tv_personal'", TextView.class);
    target.tv_sp_content = Utils.findRequiredViewAsType(source, R.id.tv_sp_content, "field 'tv_sp_content'", TextView.class);
    // The message names both the field and the handler because this one view feeds the tv_pass
    // field and the click forwarding below. It is looked up once and then cast, so both uses share
    // the same instance.
    View view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tv_pass' and method 'OnClick'");
    target.tv_pass = Utils.castView(view, R.id.tv_pass, "field 'tv_pass'", TextView.class);
    passView = view;
    // The listener holds the final target, so the activity stays reachable from the view until
    // unbind removes it. DebouncingOnClickListener drops clicks that arrive before it re-enables
    // itself. All three buttons call the same OnClick, which must tell them apart by the view it
    // is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tv_agree' and method 'OnClick'");
    target.tv_agree = Utils.castView(view, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tv_refuse' and method 'OnClick'");
    target.tv_refuse = Utils.castView(view, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.layout_sp_opinion = Utils.findRequiredViewAsType(source, R.id.layout_sp_opinion, "field 'layout_sp_opinion'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelApplyDetailActivity target = this.target;
    // A second call throws here because the first call cleared target. The local copy keeps the
    // activity reachable while its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_doc_num = null;
    target.tv_apply_time = null;
    target.iv_progress1 = null;
    target.iv_progress2 = null;
    target.iv_progress3 = null;
    target.tv_progress_des1 = null;
    target.tv_progress_des2 = null;
    target.tv_progress_des3 = null;
    target.textView11 = null;
    target.textView12 = null;
    target.textView22 = null;
    target.textView32 = null;
    target.textView52 = null;
    target.textView62 = null;
    target.textView21 = null;
    target.textView31 = null;
    target.textView51 = null;
    target.textView61 = null;
    target.textView102 = null;
    target.textView112 = null;
    target.tv_progress = null;
    target.ll_progress = null;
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
    target.layout_sp_opinion = null;

    // Listeners are removed through the stored views because the activity's fields for them were
    // already nulled above. Removing them also drops each listener's reference to the activity.
    passView.setOnClickListener(null);
    passView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
  }
}
