/*
 * Looks up the search bar and the recycler view of OrderFilterObjActivity by id and stores them in
 * its fields. unbind clears both fields, and it may run only once.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class OrderFilterObjActivity_ViewBinding implements Unbinder {
  private OrderFilterObjActivity target;

  @UiThread
  public OrderFilterObjActivity_ViewBinding(OrderFilterObjActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFilterObjActivity_ViewBinding(OrderFilterObjActivity target, View source) {
    this.target = target;

    // Throws if rl_search is missing or is not a RelativeLayout.
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'searchLayout'", RelativeLayout.class);
    target.xReclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xReclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFilterObjActivity target = this.target;
    // Guards against a second unbind call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.searchLayout = null;
    target.xReclerView = null;
  }
}
