/*
 * Binds and releases PayOrderDetailFragment's recycle_view. The constructor looks the view up by
 * id and requires an XRecyclerView. unbind nulls the field and the stored target, and a second
 * unbind throws IllegalStateException.
 */
package com.dormevik.happyselling.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class PayOrderDetailFragment_ViewBinding implements Unbinder {
  private PayOrderDetailFragment target;

  @UiThread
  public PayOrderDetailFragment_ViewBinding(PayOrderDetailFragment target, View source) {
    this.target = target;

    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;
  }
}
