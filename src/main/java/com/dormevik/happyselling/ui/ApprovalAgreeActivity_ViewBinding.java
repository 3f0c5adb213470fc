/*
 * Generated ButterKnife binder for ApprovalAgreeActivity that looks up the opinion field, pass
 * button, animation container and stamp image by id and stores them in the activity's fields.
 * unbind clears those fields and detaches from the activity.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class ApprovalAgreeActivity_ViewBinding implements Unbinder {
  private ApprovalAgreeActivity target;

  @UiThread
  public ApprovalAgreeActivity_ViewBinding(ApprovalAgreeActivity target) {
    // Uses the window's decor view as the root, so all four ids must be found in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalAgreeActivity_ViewBinding(ApprovalAgreeActivity target, View source) {
    this.target = target;

    target.et_opinion = Utils.findRequiredViewAsType(source, R.id.et_opinion, "field 'et_opinion'", EditText.class);
    target.tv_pass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tv_pass'", TextView.class);
    target.ll_animate = Utils.findRequiredViewAsType(source, R.id.ll_animate, "field 'll_animate'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalAgreeActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_opinion = null;
    target.tv_pass = null;
    target.ll_animate = null;
    target.imageView = null;
  }
}
