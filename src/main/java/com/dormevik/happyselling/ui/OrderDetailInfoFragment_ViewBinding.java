/*
 * Binds the order-detail fragment's list and empty-state text to views under the given root view;
 * unbind sets both fields back to null and drops the fragment reference. unbind throws if it is
 * called a second time.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class OrderDetailInfoFragment_ViewBinding implements Unbinder {
  private OrderDetailInfoFragment target;

  @UiThread
  public OrderDetailInfoFragment_ViewBinding(OrderDetailInfoFragment target, View source) {
    this.target = target;

    target.company_list = Utils.findRequiredViewAsType(source, R.id.company_list, "field 'company_list'", XRecyclerView.class);
    target.no_data_state = Utils.findRequiredViewAsType(source, R.id.no_data_state, "field 'no_data_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.company_list = null;
    target.no_data_state = null;
  }
}
