/*
 * Sets the activity's XRecyclerView field to the view with id xr_recycler, found under the
 * window's decor view unless another root view is passed, and sets that field back to null on
 * unbind.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class OrderRelationActivity_ViewBinding implements Unbinder {
  private OrderRelationActivity target;

  @UiThread
  public OrderRelationActivity_ViewBinding(OrderRelationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRelationActivity_ViewBinding(OrderRelationActivity target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRelationActivity target = this.target;
    // target is nulled right after this check, so unbind works once and a second call throws
    // instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
