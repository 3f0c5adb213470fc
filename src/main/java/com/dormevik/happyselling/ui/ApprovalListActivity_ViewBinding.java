/*
 * Fills the four view fields of ApprovalListActivity by resource id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any given root.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class ApprovalListActivity_ViewBinding implements Unbinder {
  private ApprovalListActivity target;

  @UiThread
  public ApprovalListActivity_ViewBinding(ApprovalListActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalListActivity_ViewBinding(ApprovalListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted field name goes into that message.
    target.ll_has_data = Utils.findRequiredViewAsType(source, R.id.ll_has_data, "field 'll_has_data'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so they must not be used past unbind.
    target.ll_has_data = null;
    target.ll_no_data = null;
    target.viewpager = null;
    target.tab_layout = null;
  }
}
