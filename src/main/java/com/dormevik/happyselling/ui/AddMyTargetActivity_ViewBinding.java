/*
 * ButterKnife binding for AddMyTargetActivity. The constructor looks up each annotated view in the
 * given root, casts it into the activity's field, and wires the four clickable views to the
 * activity's OnClick through debouncing listeners. The clickable views are also kept here, so
 * unbind can detach their listeners after clearing the activity's fields; unbind may run only
 * once.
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

public class AddMyTargetActivity_ViewBinding implements Unbinder {
  private AddMyTargetActivity target;

  private View rightTextView;
  private View targetLayoutView;
  private View targetCycleLayoutView;
  private View startDateLayoutView;

  @UiThread
  public AddMyTargetActivity_ViewBinding(AddMyTargetActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMyTargetActivity_ViewBinding(final AddMyTargetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent; the description names
    // both the field and the method because this view serves both.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'right_text' and method 'OnClick'");
    target.right_text = Utils.castView(view, R.id.right_text, "field 'right_text'", TextView.class);
    rightTextView = view;
    // Each click listener forwards to the single OnClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without a click binding are looked up and cast in one call.
    target.tv_select_target = Utils.findRequiredViewAsType(source, R.id.tv_select_target, "field 'tv_select_target'", TextView.class);
    target.et_input_value = Utils.findRequiredViewAsType(source, R.id.et_input_value, "field 'et_input_value'", EditText.class);
    target.tv_select_target_cycle = Utils.findRequiredViewAsType(source, R.id.tv_select_target_cycle, "field 'tv_select_target_cycle'", TextView.class);
    target.tv_select_start_date = Utils.findRequiredViewAsType(source, R.id.tv_select_start_date, "field 'tv_select_start_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_target, "field 'll_select_target' and method 'OnClick'");
    target.ll_select_target = Utils.castView(view, R.id.ll_select_target, "field 'll_select_target'", LinearLayout.class);
    targetLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_target_cycle, "field 'll_select_target_cycle' and method 'OnClick'");
    target.ll_select_target_cycle = Utils.castView(view, R.id.ll_select_target_cycle, "field 'll_select_target_cycle'", LinearLayout.class);
    targetCycleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_start_date, "field 'll_select_start_date' and method 'OnClick'");
    target.ll_select_start_date = Utils.castView(view, R.id.ll_select_start_date, "field 'll_select_start_date'", LinearLayout.class);
    startDateLayoutView = view;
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
    AddMyTargetActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_text = null;
    target.tv_select_target = null;
    target.et_input_value = null;
    target.tv_select_target_cycle = null;
    target.tv_select_start_date = null;
    target.ll_select_target = null;
    target.ll_select_target_cycle = null;
    target.ll_select_start_date = null;

    // Listeners are removed so the kept views no longer call into the activity.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    targetLayoutView.setOnClickListener(null);
    targetLayoutView = null;
    targetCycleLayoutView.setOnClickListener(null);
    targetCycleLayoutView = null;
    startDateLayoutView.setOnClickListener(null);
    startDateLayoutView = null;
  }
}
