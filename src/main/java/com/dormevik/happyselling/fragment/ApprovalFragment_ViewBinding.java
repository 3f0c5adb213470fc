/*
 * Binds the apply_list view of an ApprovalFragment to its field, and clears that field again on
 * unbind.
 */
package com.dormevik.happyselling.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class ApprovalFragment_ViewBinding implements Unbinder {
  private ApprovalFragment target;

  @UiThread
  public ApprovalFragment_ViewBinding(ApprovalFragment target, View source) {
    this.target = target;

    // Finds R.id.apply_list in source and casts it to XRecyclerView; ButterKnife throws, naming
    // the quoted field, if the view is absent.
    target.apply_list = Utils.findRequiredViewAsType(source, R.id.apply_list, "field 'apply_list'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apply_list = null;
  }
}
