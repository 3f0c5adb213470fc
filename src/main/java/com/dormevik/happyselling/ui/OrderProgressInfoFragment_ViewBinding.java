/*
 * Assigns the fragment's log list and no-data label from a given root view and clears them on
 * unbind.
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

public class OrderProgressInfoFragment_ViewBinding implements Unbinder {
  private OrderProgressInfoFragment target;

  @UiThread
  public OrderProgressInfoFragment_ViewBinding(OrderProgressInfoFragment target, View source) {
    // The only constructor takes the root view explicitly, so the caller must pass the fragment's
    // inflated view.
    this.target = target;

    target.company_list = Utils.findRequiredViewAsType(source,
            R.id.company_list ,"field 'company_list'",  XRecyclerView.class);
    target.no_data_state = Utils.findRequiredViewAsType(source,
            R.id.no_data_state ,"field 'no_data_state'",  TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProgressInfoFragment target = this.target;
    // Unbinding twice throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.company_list = null;
    target.no_data_state = null;
  }
}
