/*
 * Fills the four view fields of CustomerGroupItemActivity by looking up their ids under a root
 * view, and sets them back to null in unbind. The one-argument constructor uses the activity's
 * window decor view as that root.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class CustomerGroupItemActivity_ViewBinding implements Unbinder {
  private CustomerGroupItemActivity target;

  @UiThread
  public CustomerGroupItemActivity_ViewBinding(CustomerGroupItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerGroupItemActivity_ViewBinding(CustomerGroupItemActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has
    // another type.
    target.iv_right_icon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'iv_right_icon'", ImageView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.customer_list = Utils.findRequiredViewAsType(source, R.id.customer_list, "field 'customer_list'", XRecyclerView.class);
    target.no_data_state = Utils.findRequiredViewAsType(source, R.id.no_data_state, "field 'no_data_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerGroupItemActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_right_icon = null;
    target.tv_search = null;
    target.customer_list = null;
    target.no_data_state = null;
  }
}
