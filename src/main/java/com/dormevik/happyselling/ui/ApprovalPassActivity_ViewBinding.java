/*
 * Fills the five view fields of ApprovalPassActivity by resource id, including the animation
 * container and its image, and clears them on unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument one searches any given root.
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

public class ApprovalPassActivity_ViewBinding implements Unbinder {
  private ApprovalPassActivity target;

  @UiThread
  public ApprovalPassActivity_ViewBinding(ApprovalPassActivity target) {
    // The decor view spans the whole window, so it covers every id in the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalPassActivity_ViewBinding(ApprovalPassActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing or the view has a
    // different class, so a layout without any of these five ids fails at bind time.
    target.et_opinion = Utils.findRequiredViewAsType(source, R.id.et_opinion, "field 'et_opinion'", EditText.class);
    target.tv_select_approval = Utils.findRequiredViewAsType(source, R.id.tv_select_approval, "field 'tv_select_approval'", TextView.class);
    target.tv_pass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tv_pass'", TextView.class);
    target.ll_animate = Utils.findRequiredViewAsType(source, R.id.ll_animate, "field 'll_animate'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalPassActivity target = this.target;
    // The first unbind clears target, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, these fields must not be touched, including by the delayed runnable in
    // OpinionSuccess if it runs after unbind.
    target.et_opinion = null;
    target.tv_select_approval = null;
    target.tv_pass = null;
    target.ll_animate = null;
    target.imageView = null;
  }
}
