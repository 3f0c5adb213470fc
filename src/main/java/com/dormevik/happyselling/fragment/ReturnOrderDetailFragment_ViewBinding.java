/*
 * Binds ReturnOrderDetailFragment's views in ButterKnife's form, but only recycle_view; the
 * fragment finds its other views in a header it inflates itself. unbind clears the field and
 * throws if it is called twice.
 */
package com.dormevik.happyselling.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class ReturnOrderDetailFragment_ViewBinding implements Unbinder {
  private ReturnOrderDetailFragment target;

  @UiThread
  public ReturnOrderDetailFragment_ViewBinding(ReturnOrderDetailFragment target, View source) {
    this.target = target;

    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnOrderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;
  }
}
