/*
 * Binds an OrderSendDetailActivity's views to its fields by resource id and sends clicks on the
 * pass, agree and refuse views to the activity's single OnClick method. Either constructor does
 * all lookups at once. Each required lookup throws if the id is absent from the searched view tree
 * or the view has another type. The three clickable views are also kept in this object so unbind
 * can detach their listeners, and unbind nulls every field it set. unbind may run once; a later
 * call throws IllegalStateException.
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
import com.dormevik.happyselling.widget.navLayout.StickyNavLayout;

public class OrderSendDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private OrderSendDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the activity has no fields for these three
   * views.
   */
  private View tvPassView;
  private View tvAgreeView;
  private View tvRefuseView;

  @UiThread
  public OrderSendDetailActivity_ViewBinding(OrderSendDetailActivity target) {
    // Searches the whole window decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSendDetailActivity_ViewBinding(final OrderSendDetailActivity target, View source) {
    this.target = target;

    // The quoted description only feeds the exception message when the view is missing or of the
    // wrong type.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.eeee, "field 'rootLayout'", StickyNavLayout.class);
    target.tv_cus_name = Utils.findRequiredViewAsType(source, R.id.tv_cus_name, "field 'tv_cus_name'", TextView.class);
    target.product_list = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'product_list'", NoScrollListView.class);
    target.iv_shenpi = Utils.findRequiredViewAsType(source, R.id.iv_shenpi, "field 'iv_shenpi'", ImageView.class);
    target.tv_shenpi = Utils.findRequiredViewAsType(source, R.id.tv_shenpi, "field 'tv_shenpi'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_nav, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_content, "field 'mViewPager'", ViewPager.class);
    target.rightImageView = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'rightImageView'", ImageView.class);
    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'numberTextView'", TextView.class);
    target.ll_approval = Utils.findRequiredViewAsType(source, R.id.ll_approval, "field 'll_approval'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_pass, "method 'OnClick'");
    tvPassView = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled and reset on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share one handler, which must tell them apart by the view passed in.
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
    OrderSendDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.tv_cus_name = null;
    target.product_list = null;
    target.iv_shenpi = null;
    target.tv_shenpi = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.rightImageView = null;
    target.numberTextView = null;
    target.ll_approval = null;

    tvPassView.setOnClickListener(null);
    tvPassView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
  }
}
