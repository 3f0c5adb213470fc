/*
 * Finds the three views the activity binds, by id under a root view, and stores them in the
 * activity's fields; unbind sets those fields back to null. The one-argument constructor uses the
 * window's decor view as the root. findRequiredViewAsType fails if a view is missing or has the
 * wrong type.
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

public class CardGroupInfoActivity_ViewBinding implements Unbinder {
  private CardGroupInfoActivity target;

  @UiThread
  public CardGroupInfoActivity_ViewBinding(CardGroupInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardGroupInfoActivity_ViewBinding(CardGroupInfoActivity target, View source) {
    this.target = target;

    target.xrRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler_view_group, "field 'xrRecyclerView'", XRecyclerView.class);
    target.searchTextView = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'searchTextView'", TextView.class);
    target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.no_data_state, "field 'noDataTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardGroupInfoActivity target = this.target;
    // A second unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrRecyclerView = null;
    target.searchTextView = null;
    target.noDataTextView = null;
  }
}
