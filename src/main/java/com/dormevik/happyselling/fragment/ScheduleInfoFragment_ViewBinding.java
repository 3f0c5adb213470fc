/*
 * Binds ScheduleInfoFragment's single list view from its layout and clears it on unbind. A second
 * unbind throws because the target reference is already null.
 */
package com.dormevik.happyselling.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class ScheduleInfoFragment_ViewBinding implements Unbinder {
  private ScheduleInfoFragment target;

  @UiThread
  public ScheduleInfoFragment_ViewBinding(ScheduleInfoFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no view with this id or the view is not an
    // XRecyclerView.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler_view_search, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
