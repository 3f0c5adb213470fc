/*
 * Binds recycle_view of a BillingDetailFragment to its field and clears it on unbind; the
 * fragment's header views are not bound here.
 */
package com.dormevik.happyselling.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class BillingDetailFragment_ViewBinding implements Unbinder {
  private BillingDetailFragment target;

  @UiThread
  public BillingDetailFragment_ViewBinding(BillingDetailFragment target, View source) {
    this.target = target;

    // A required lookup: ButterKnife throws, naming field 'recycle_view', if the id is missing or
    // the view is not an XRecyclerView.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingDetailFragment target = this.target;
    // Calling unbind a second time throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;
  }
}
