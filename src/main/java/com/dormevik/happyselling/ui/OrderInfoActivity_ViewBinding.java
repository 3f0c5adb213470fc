/*
 * Binds the views and click handlers of the order detail activity to its fields. Each field is
 * looked up by id under a root view, and a missing view or a view of the wrong type stops binding.
 * The agree, pass and refuse views also get click listeners that send each click to the activity's
 * OnClick. unbind() clears every field and removes those three listeners. It can run only once.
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
import com.dormevik.happyselling.widget.navLayout.StickyNavLayout;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  private OrderInfoActivity target;

  /**
   * Kept only so unbind() can take the click listeners off these views.
   */
  private View agreeView;
  private View passView;
  private View refuseView;

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view by id and casts it. If the id is absent or the view is another type, an
    // exception names the field.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.eeee, "field 'rootLayout'", StickyNavLayout.class);
    target.companyLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'companyLinearLayout'", LinearLayout.class);
    target.addGoodsLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_add_goods_view, "field 'addGoodsLinearLayout'", LinearLayout.class);
    target.rightImageView = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'rightImageView'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_nav, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_content, "field 'mViewPager'", ViewPager.class);
    // The view is found and cast in two steps because it is needed both as a field and as the
    // target of a click listener.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'agreeTextView' and method 'OnClick'");
    target.agreeTextView = Utils.castView(view, R.id.tv_agree, "field 'agreeTextView'", TextView.class);
    agreeView = view;
    // This listener suppresses repeated clicks that come in quick succession, so one fast double
    // tap starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'passTextView' and method 'OnClick'");
    target.passTextView = Utils.castView(view, R.id.tv_pass, "field 'passTextView'", TextView.class);
    passView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'refuseTextView' and method 'OnClick'");
    target.refuseTextView = Utils.castView(view, R.id.tv_refuse, "field 'refuseTextView'", TextView.class);
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.cusNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_cus_name, "field 'cusNameTextView'", TextView.class);
    target.shenpiImageView = Utils.findRequiredViewAsType(source, R.id.iv_shenpi, "field 'shenpiImageView'", ImageView.class);
    target.shenpiTextView = Utils.findRequiredViewAsType(source, R.id.tv_shenpi, "field 'shenpiTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTextView'", TextView.class);
    target.ll_approval = Utils.findRequiredViewAsType(source, R.id.ll_approval, "field 'll_approval'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoActivity target = this.target;
    // A second call fails, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.companyLinearLayout = null;
    target.addGoodsLinearLayout = null;
    target.rightImageView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.agreeTextView = null;
    target.passTextView = null;
    target.refuseTextView = null;
    target.cusNameTextView = null;
    target.shenpiImageView = null;
    target.shenpiTextView = null;
    target.priceTextView = null;
    target.ll_approval = null;

    // Removing the listeners ends the views' hold on the closures that point to the activity.
    agreeView.setOnClickListener(null);
    agreeView = null;
    passView.setOnClickListener(null);
    passView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
  }
}
