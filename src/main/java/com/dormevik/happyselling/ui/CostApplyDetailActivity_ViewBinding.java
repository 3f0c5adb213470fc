/*
 * Binds the cost-application detail screen's views into the fields of a CostApplyDetailActivity
 * and wires three of its buttons to that activity's OnClick method. The constructor looks up each
 * view by id under a root view and casts it to the field's type. The pass, agree and refuse views
 * are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind clears every bound field and listener and may run only once per binding.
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

public class CostApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live; unbind sets it to null, so a second unbind call fails the
   * guard instead of clearing fields again.
   */
  private CostApplyDetailActivity target;

  /**
   * Holds the tv_pass view only so that unbind can remove its click listener without searching the
   * layout again.
   */
  private View view2131297714;

  /**
   * Holds the tv_agree view for the same listener cleanup in unbind.
   */
  private View view2131297651;

  /**
   * Holds the tv_refuse view for the same listener cleanup in unbind.
   */
  private View view2131297757;

  @UiThread
  public CostApplyDetailActivity_ViewBinding(CostApplyDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window; the content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostApplyDetailActivity_ViewBinding(final CostApplyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup finds the id under source and casts it, throwing an
    // IllegalStateException that names the quoted field if the view is absent or of the wrong
    // type.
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
    target.textView42 = Utils.findRequiredViewAsType(source, R.id.textView42, "field 'textView42'", TextView.class);
    target.textView62 = Utils.findRequiredViewAsType(source, R.id.textView62, "field 'textView62'", TextView.class);
    target.textView72 = Utils.findRequiredViewAsType(source, R.id.textView72, "field 'textView72'", TextView.class);
    target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", TextView.class);
    target.textView31 = Utils.findRequiredViewAsType(source, R.id.textView31, "field 'textView31'", TextView.class);
    target.textView51 = Utils.findRequiredViewAsType(source, R.id.textView51, "field 'textView51'", TextView.class);
    target.textView61 = Utils.findRequiredViewAsType(source, R.id.textView61, "field 'textView61'", TextView.class);
    target.textView102 = Utils.findRequiredViewAsType(source, R.id.textView102, "field 'textView102'", TextView.class);
    target.textView112 = Utils.findRequiredViewAsType(source, R.id.textView112, "field 'textView112'", TextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    // line2 is bound as a plain View with no cast, so any view type with that id is accepted.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.ll_foot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'll_foot'", LinearLayout.class);
    target.ll_approval = Utils.findRequiredViewAsType(source, R.id.ll_approval, "field 'll_approval'", LinearLayout.class);
    target.tv_personal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tv_personal'", TextView.class);
    target.tv_sp_content = Utils.findRequiredViewAsType(source, R.id.tv_sp_content, "field 'tv_sp_content'", TextView.class);
    // Clickable views are looked up once, cast for the activity's field, and the raw view is kept
    // in a member so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tv_pass' and method 'OnClick'");
    target.tv_pass = Utils.castView(view, R.id.tv_pass, "field 'tv_pass'", TextView.class);
    view2131297714 = view;
    // The debouncing listener drops further clicks until the pending one has been handled, so
    // rapid taps on pass, agree or refuse call OnClick only once; all three share OnClick, which
    // must tell them apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tv_agree' and method 'OnClick'");
    target.tv_agree = Utils.castView(view, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    view2131297651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tv_refuse' and method 'OnClick'");
    target.tv_refuse = Utils.castView(view, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    view2131297757 = view;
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
    CostApplyDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on member
    // views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so this binding no longer
    // holds the activity once unbind returns.
    this.target = null;

    // After this point every bound field in the activity is null, so activity code that runs after
    // unbind must not touch these views.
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
    target.textView42 = null;
    target.textView62 = null;
    target.textView72 = null;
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

    // The anonymous listeners capture target, so detaching them removes each view's reference back
    // to the activity.
    view2131297714.setOnClickListener(null);
    view2131297714 = null;
    view2131297651.setOnClickListener(null);
    view2131297651 = null;
    view2131297757.setOnClickListener(null);
    view2131297757 = null;
  }
}
