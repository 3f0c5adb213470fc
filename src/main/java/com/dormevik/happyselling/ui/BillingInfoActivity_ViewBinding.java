/*
 * Uses ButterKnife to connect BillingInfoActivity to its layout. The constructor looks up each
 * required view by id, stores it in the matching activity field, and attaches click listeners to
 * the three approval buttons that forward to the activity's OnClick. The button views are also
 * kept in this object so unbind can detach their listeners and clear the activity's view fields.
 * unbind may be called only once.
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

public class BillingInfoActivity_ViewBinding implements Unbinder {
  private BillingInfoActivity target;

  private View view2131298209;
  private View view2131297825;
  private View view2131298236;

  @UiThread
  public BillingInfoActivity_ViewBinding(BillingInfoActivity target) {
    // With only an activity, lookups search the window's decor view, which contains the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillingInfoActivity_ViewBinding(final BillingInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted string names the field in that error.
    target.tv_cus_name = Utils.findRequiredViewAsType(source, R.id.tv_cus_name, "field 'tv_cus_name'", TextView.class);
    target.iv_shenpi = Utils.findRequiredViewAsType(source, R.id.iv_shenpi, "field 'iv_shenpi'", ImageView.class);
    target.tv_shenpi = Utils.findRequiredViewAsType(source, R.id.tv_shenpi, "field 'tv_shenpi'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_nav, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_content, "field 'mViewPager'", ViewPager.class);
    target.rightImageView = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'rightImageView'", ImageView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTextView'", TextView.class);
    target.priceNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_pice_name, "field 'priceNameTextView'", TextView.class);
    target.billingTypeTextView = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'billingTypeTextView'", TextView.class);
    target.ll_approval = Utils.findRequiredViewAsType(source, R.id.ll_approval, "field 'll_approval'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'OnClick'");
    view2131298209 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap does not open the approval screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'OnClick'");
    view2131297825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'OnClick'");
    view2131298236 = view;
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
    BillingInfoActivity target = this.target;
    // A second unbind fails at this point instead of touching views that have already been
    // released.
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
    target.billingTypeTextView = null;
    target.ll_approval = null;

    // Removing the listeners drops the button views' references to the activity through the
    // anonymous listeners.
    view2131298209.setOnClickListener(null);
    view2131298209 = null;
    view2131297825.setOnClickListener(null);
    view2131297825 = null;
    view2131298236.setOnClickListener(null);
    view2131298236 = null;
  }
}
