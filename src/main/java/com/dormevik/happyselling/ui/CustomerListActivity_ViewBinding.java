/*
 * Binds the twelve views CustomerListActivity uses to its fields by resource ID, and clears them
 * again on unbind. Every lookup is required, so the activity's layout must already be set when the
 * binding is built, and unbind may run only once.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class CustomerListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null value is how a second unbind is detected.
   */
  private CustomerListActivity target;

  @UiThread
  public CustomerListActivity_ViewBinding(CustomerListActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerListActivity_ViewBinding(CustomerListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing under source or the view has another type; the
    // string names the field in that error.
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.ll_customer_list = Utils.findRequiredViewAsType(source, R.id.ll_customer_list, "field 'll_customer_list'", LinearLayout.class);
    target.tv_customer_list = Utils.findRequiredViewAsType(source, R.id.tv_customer_list, "field 'tv_customer_list'", TextView.class);
    target.tv_customer_class = Utils.findRequiredViewAsType(source, R.id.tv_customer_class, "field 'tv_customer_class'", TextView.class);
    target.iv_right_icon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'iv_right_icon'", ImageView.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.customer_list = Utils.findRequiredViewAsType(source, R.id.customer_list, "field 'customer_list'", XRecyclerView.class);
    target.ll_customer_tab_list = Utils.findRequiredViewAsType(source, R.id.ll_customer_tab_list, "field 'll_customer_tab_list'", LinearLayout.class);
    target.ll_customer_tab_class = Utils.findRequiredViewAsType(source, R.id.ll_customer_tab_class, "field 'll_customer_tab_class'", LinearLayout.class);
    target.group_manager = Utils.findRequiredViewAsType(source, R.id.group_manager, "field 'group_manager'", TextView.class);
    target.lv_customer_group = Utils.findRequiredViewAsType(source, R.id.lv_customer_group, "field 'lv_customer_group'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes any repeated call fail with IllegalStateException.
    CustomerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they are no longer held after unbinding.
    target.title_text = null;
    target.ll_customer_list = null;
    target.tv_customer_list = null;
    target.tv_customer_class = null;
    target.iv_right_icon = null;
    target.rl_search = null;
    target.tv_search = null;
    target.customer_list = null;
    target.ll_customer_tab_list = null;
    target.ll_customer_tab_class = null;
    target.group_manager = null;
    target.lv_customer_group = null;
  }
}
