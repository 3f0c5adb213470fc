/*
 * Connects CoordinateApplyDetailActivity's @BindView fields and its @OnClick method to the views
 * of its layout. The constructor looks up each id under the given root, casts it to the field's
 * type and stores it on the activity. It also gives the pass, agree and refuse views a debouncing
 * listener that calls target.OnClick. unbind reverses this by clearing every field and the three
 * listeners, and it may run only once per binding.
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

public class CoordinateApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks a binding that has already been cleared.
   */
  private CoordinateApplyDetailActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * activity's own fields have been nulled.
   */
  private View viewTvPass;

  private View viewTvAgree;

  private View viewTvRefuse;

  @UiThread
  public CoordinateApplyDetailActivity_ViewBinding(CoordinateApplyDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoordinateApplyDetailActivity_ViewBinding(final CoordinateApplyDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, which is looked up once and then both cast into its field
    // and given a listener.
    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the
    // description string only names the field in that error.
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
    target.textView92 = Utils.findRequiredViewAsType(source, R.id.textView92, "field 'textView92'", TextView.class);
    target.textView82 = Utils.findRequiredViewAsType(source, R.id.textView82, "field 'textView82'", TextView.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    // line2 is declared as a plain View, so it needs no cast.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.ll_foot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'll_foot'", LinearLayout.class);
    target.ll_approval = Utils.findRequiredViewAsType(source, R.id.ll_approval, "field 'll_approval'", LinearLayout.class);
    target.tv_personal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tv_personal'", TextView.class);
    target.tv_sp_content = Utils.findRequiredViewAsType(source, R.id.tv_sp_content, "field 'tv_sp_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tv_pass' and method 'OnClick'");
    target.tv_pass = Utils.castView(view, R.id.tv_pass, "field 'tv_pass'", TextView.class);
    viewTvPass = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not open two approval screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tv_agree' and method 'OnClick'");
    target.tv_agree = Utils.castView(view, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    viewTvAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tv_refuse' and method 'OnClick'");
    target.tv_refuse = Utils.castView(view, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    viewTvRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These lookups come after the listeners only in order of statements; each is independent of
    // the others.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.layout_sp_opinion = Utils.findRequiredViewAsType(source, R.id.layout_sp_opinion, "field 'layout_sp_opinion'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and nulled before anything else, so a second unbind call reaches the
    // null check and throws instead of clearing twice.
    CoordinateApplyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the activity from keeping references to views after
    // unbinding.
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
    target.textView92 = null;
    target.textView82 = null;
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

    // The kept views are used here because the matching activity fields were already set to null
    // above.
    viewTvPass.setOnClickListener(null);
    viewTvPass = null;
    viewTvAgree.setOnClickListener(null);
    viewTvAgree = null;
    viewTvRefuse.setOnClickListener(null);
    viewTvRefuse = null;
  }
}
