/*
 * Binds SendOrderDetailFragment's list view by id into its recycle_view field and clears that
 * field on unbind.
 */
package com.dormevik.happyselling.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class SendOrderDetailFragment_ViewBinding implements Unbinder {
  private SendOrderDetailFragment target;

  @UiThread
  public SendOrderDetailFragment_ViewBinding(SendOrderDetailFragment target, View source) {
    this.target = target;

    // A missing or mistyped view throws with the field name in the message.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendOrderDetailFragment target = this.target;
    // Clearing target makes unbind one-shot: a repeated call throws rather than touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;
  }
}
