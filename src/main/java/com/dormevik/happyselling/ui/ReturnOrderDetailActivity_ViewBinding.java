/*
 * Connects the views of the return order detail layout to ReturnOrderDetailActivity's fields and
 * routes clicks on its three approval buttons to the activity's OnClick. The constructor looks up
 * each view by id and fails at once if one is missing or has the wrong type. The click listeners
 * are DebouncingOnClickListener instances, which ignore a second click that comes too quickly
 * after the first. unbind reverses all of this: it clears the fields and listeners, and a second
 * call throws because target is already null.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.widget.NoScrollListView;

public class ReturnOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings were already cleared.
   */
  private ReturnOrderDetailActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View tvPassView;
  private View tvAgreeView;
  private View tvRefuseView;

  @UiThread
  public ReturnOrderDetailActivity_ViewBinding(ReturnOrderDetailActivity target) {
    // Binds against the window's decor view, so it can find any view in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnOrderDetailActivity_ViewBinding(final ReturnOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_cus_name = Utils.findRequiredViewAsType(source, R.id.tv_cus_name, "field 'tv_cus_name'", TextView.class);
    target.product_list = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'product_list'", NoScrollListView.class);
    target.iv_shenpi = Utils.findRequiredViewAsType(source, R.id.iv_shenpi, "field 'iv_shenpi'", ImageView.class);
    target.tv_shenpi = Utils.findRequiredViewAsType(source, R.id.tv_shenpi, "field 'tv_shenpi'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_nav, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_content, "field 'mViewPager'", ViewPager.class);
    target.rightImageView = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'rightImageView'", ImageView.class);
    target.ll_approval = Utils.findRequiredViewAsType(source, R.id.ll_approval, "field 'll_approval'", LinearLayout.class);
    // Each button reports its own view to OnClick, which tells the three apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'OnClick'");
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'OnClick'");
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'OnClick'");
    tvRefuseView = view;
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
    ReturnOrderDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-cleared button
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cus_name = null;
    target.product_list = null;
    target.iv_shenpi = null;
    target.tv_shenpi = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.rightImageView = null;
    target.ll_approval = null;

    // Removing the listeners drops their references to the activity.
    tvPassView.setOnClickListener(null);
    tvPassView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
  }
}
