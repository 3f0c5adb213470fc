/*
 * Binds the approval-process activity's opinion field, two text buttons, animation container,
 * image and person container to views in its layout, and sends taps on both buttons to the
 * activity's single OnClick method. The one-argument constructor searches the activity's whole
 * window, while the two-argument one searches a given root. unbind reverses everything: it clears
 * the fields, detaches both click listeners and drops the activity reference, and it can run only
 * once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class OrderApprovalProcessActivity_ViewBinding implements Unbinder {
  private OrderApprovalProcessActivity target;

  /**
   * Keeps the view that received the tv_pass listener, so unbind can detach it later.
   */
  private View view2131298209;

  /**
   * Keeps the view that received the tv_select_approval listener, for the same detach in unbind.
   */
  private View view2131298255;

  @UiThread
  public OrderApprovalProcessActivity_ViewBinding(OrderApprovalProcessActivity target) {
    // The decor view is the root of the activity's window, so every view of the activity's layout
    // is in the searched tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderApprovalProcessActivity_ViewBinding(final OrderApprovalProcessActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_opinion = Utils.findRequiredViewAsType(source, R.id.et_opinion, "field 'et_opinion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tv_pass' and method 'OnClick'");
    target.tv_pass = Utils.castView(view, R.id.tv_pass, "field 'tv_pass'", TextView.class);
    view2131298209 = view;
    // Both buttons share this target method, so OnClick has to tell them apart by the tapped
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_animate = Utils.findRequiredViewAsType(source, R.id.ll_animate, "field 'll_animate'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_approval, "field 'tv_select_approval' and method 'OnClick'");
    target.tv_select_approval = Utils.castView(view, R.id.tv_select_approval, "field 'tv_select_approval'", TextView.class);
    view2131298255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_person = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'll_person'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderApprovalProcessActivity target = this.target;
    // The target is cleared before the fields, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_opinion = null;
    target.tv_pass = null;
    target.ll_animate = null;
    target.imageView = null;
    target.tv_select_approval = null;
    target.ll_person = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view2131298209.setOnClickListener(null);
    view2131298209 = null;
    view2131298255.setOnClickListener(null);
    view2131298255 = null;
  }
}
