/*
 * Connects ManageFragmentCardInfoActivity's tab layout and view pager fields to the tl_tab_layout
 * and vp_view_page views, and clears them again. The one-argument constructor searches the
 * activity window's decor view. unbind nulls both fields and the stored target, and a second call
 * throws IllegalStateException.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class ManageFragmentCardInfoActivity_ViewBinding implements Unbinder {
  private ManageFragmentCardInfoActivity target;

  @UiThread
  public ManageFragmentCardInfoActivity_ViewBinding(ManageFragmentCardInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageFragmentCardInfoActivity_ViewBinding(ManageFragmentCardInfoActivity target,
      View source) {
    this.target = target;

    // Each lookup fails if its id is missing or the view is not of the expected type, and names
    // the quoted field in the error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.vp_view_page, "field 'viewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageFragmentCardInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are cleared so the activity no longer holds references to these views after
    // unbinding.
    target.tabLayout = null;
    target.viewPage = null;
  }
}
