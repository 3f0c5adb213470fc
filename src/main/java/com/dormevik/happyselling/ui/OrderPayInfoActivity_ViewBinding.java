/*
 * Connects OrderPayInfoActivity's annotated fields and its OnClick method to the inflated layout.
 * The constructor looks up each view by id, casts it to the field's type, and wires the pass,
 * agree and refuse views to OnClick through debouncing listeners. It keeps those three views so
 * unbind can detach their listeners and clear every field. Binding must happen after the layout is
 * set, and unbind works once per binding.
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

public class OrderPayInfoActivity_ViewBinding implements Unbinder {
  private OrderPayInfoActivity target;

  private View tvPassView;
  private View tvAgreeView;
  private View tvRefuseView;

  @UiThread
  public OrderPayInfoActivity_ViewBinding(OrderPayInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayInfoActivity_ViewBinding(final OrderPayInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_cus_name = Utils.findRequiredViewAsType(source, R.id.tv_cus_name, "field 'tv_cus_name'", TextView.class);
    target.iv_shenpi = Utils.findRequiredViewAsType(source, R.id.iv_shenpi, "field 'iv_shenpi'", ImageView.class);
    target.tv_shenpi = Utils.findRequiredViewAsType(source, R.id.tv_shenpi, "field 'tv_shenpi'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_nav, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_content, "field 'mViewPager'", ViewPager.class);
    target.rightImageView = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'rightImageView'", ImageView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTextView'", TextView.class);
    target.priceNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_pice_name, "field 'priceNameTextView'", TextView.class);
    target.ll_approval = Utils.findRequiredViewAsType(source, R.id.ll_approval, "field 'll_approval'", LinearLayout.class);
    // Unlike the field lookups there is no cast; the view's click listener alone is needed, and a
    // missing id throws with the method name in the message.
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'OnClick'");
    tvPassView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so quick double taps call OnClick only once.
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
    OrderPayInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cus_name = null;
    target.iv_shenpi = null;
    target.tv_shenpi = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.rightImageView = null;
    target.priceTextView = null;
    target.priceNameTextView = null;
    target.ll_approval = null;

    // Removes the listeners so that these views no longer hold a reference to the activity through
    // the anonymous listeners.
    tvPassView.setOnClickListener(null);
    tvPassView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
  }
}
