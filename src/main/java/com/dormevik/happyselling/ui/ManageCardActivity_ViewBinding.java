/*
 * Connects ManageCardActivity's recycler view field to the xr_recycler view in its layout, and
 * clears it again. The one-argument constructor searches the window's decor view. unbind nulls
 * both the field and the stored target, and a second call throws IllegalStateException.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class ManageCardActivity_ViewBinding implements Unbinder {
  private ManageCardActivity target;

  @UiThread
  public ManageCardActivity_ViewBinding(ManageCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageCardActivity_ViewBinding(ManageCardActivity target, View source) {
    this.target = target;

    // Fails if xr_recycler is missing or is not an XRecyclerView; the quoted field name goes into
    // that error message.
    target.mXrecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler, "field 'mXrecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXrecyclerView = null;
  }
}
