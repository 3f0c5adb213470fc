/*
 * Connects the one view SameIndustryActivity needs, the XRecyclerView with id xr_recycler, to its
 * xRecyclerView field, and clears that field again on unbind. The one-argument constructor
 * searches the activity's decor view, so it must run after the content view is set.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class SameIndustryActivity_ViewBinding implements Unbinder {
  private SameIndustryActivity target;

  @UiThread
  public SameIndustryActivity_ViewBinding(SameIndustryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SameIndustryActivity_ViewBinding(SameIndustryActivity target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SameIndustryActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
