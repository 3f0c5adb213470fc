/*
 * Sets ManageCustomActivity's recycler view field from the xr_recycler view and clears it again.
 * The one-argument form uses the window's decor view as the root for the search. unbind nulls the
 * field and the target, and calling it twice throws IllegalStateException.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class ManageCustomActivity_ViewBinding implements Unbinder {
  private ManageCustomActivity target;

  @UiThread
  public ManageCustomActivity_ViewBinding(ManageCustomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageCustomActivity_ViewBinding(ManageCustomActivity target, View source) {
    this.target = target;

    // Throws if the view is absent or has another type; the quoted field name appears in that
    // message.
    target.mXrecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler, "field 'mXrecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageCustomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXrecyclerView = null;
  }
}
