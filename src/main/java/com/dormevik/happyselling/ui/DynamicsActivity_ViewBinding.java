/*
 * Binds DynamicsActivity's xrecyclerview field to the R.id.xrecyclerview view in the given root,
 * or in the window's decor view by default. unbind clears the field and the stored target, and
 * calling it a second time throws IllegalStateException.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class DynamicsActivity_ViewBinding implements Unbinder {
  private DynamicsActivity target;

  @UiThread
  public DynamicsActivity_ViewBinding(DynamicsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicsActivity_ViewBinding(DynamicsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or is not an XRecyclerView, and the
    // quoted field name is used in that error message.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicsActivity target = this.target;
    // target is set to null on the first unbind, so this guard stops the bindings being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
  }
}
