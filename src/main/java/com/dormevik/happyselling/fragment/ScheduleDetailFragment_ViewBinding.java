/*
 * Binds ScheduleDetailFragment's view in ButterKnife's form: the constructor finds apply_list in
 * the inflated view and assigns it, and unbind sets it to null, throwing if the binding was
 * already cleared.
 */
package com.dormevik.happyselling.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class ScheduleDetailFragment_ViewBinding implements Unbinder {
  private ScheduleDetailFragment target;

  @UiThread
  public ScheduleDetailFragment_ViewBinding(ScheduleDetailFragment target, View source) {
    this.target = target;

    target.apply_list = Utils.findRequiredViewAsType(source, R.id.apply_list, "field 'apply_list'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apply_list = null;
  }
}
