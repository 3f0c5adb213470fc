/*
 * Binds LogRecycleActivity's single recycler view by id, from a given source view or the
 * activity's decor view, and nulls it on unbind. The lookup throws if the view is missing or is
 * not an XRecyclerView, and unbind throws once the target has already been cleared.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class LogRecycleActivity_ViewBinding implements Unbinder {
  private LogRecycleActivity target;

  @UiThread
  public LogRecycleActivity_ViewBinding(LogRecycleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogRecycleActivity_ViewBinding(LogRecycleActivity target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogRecycleActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.xRecyclerView = null;
  }
}
