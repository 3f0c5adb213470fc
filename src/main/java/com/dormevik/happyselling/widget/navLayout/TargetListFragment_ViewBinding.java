/*
 * Connects TargetListFragment's sale_list field to the XRecyclerView with id sale_list, and clears
 * it on unbind.
 */
package com.dormevik.happyselling.widget.navLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class TargetListFragment_ViewBinding implements Unbinder {
  private TargetListFragment target;

  @UiThread
  public TargetListFragment_ViewBinding(TargetListFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no sale_list view of this type.
    target.sale_list = Utils.findRequiredViewAsType(source, R.id.sale_list, "field 'sale_list'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TargetListFragment target = this.target;
    // A second unbind() throws because target is already null. Afterwards the fragment no longer
    // holds the list view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sale_list = null;
  }
}
