/*
 * Binds the single recycler view of GatherListInfoActivity by id, and nulls it again when unbind
 * is called.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class GatherListInfoActivity_ViewBinding implements Unbinder {
  private GatherListInfoActivity target;

  @UiThread
  public GatherListInfoActivity_ViewBinding(GatherListInfoActivity target) {
    // Searches from the window's decor view, so the id may sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatherListInfoActivity_ViewBinding(GatherListInfoActivity target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GatherListInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind throw.
    this.target = null;

    target.xRecyclerView = null;
  }
}
