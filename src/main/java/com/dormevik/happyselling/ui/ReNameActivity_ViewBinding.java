/*
 * Connects ReNameActivity's rdRename field to the EditText with id rd_rename, and clears it again
 * in unbind, which throws if the binding was already cleared.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class ReNameActivity_ViewBinding implements Unbinder {
  private ReNameActivity target;

  @UiThread
  public ReNameActivity_ViewBinding(ReNameActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReNameActivity_ViewBinding(ReNameActivity target, View source) {
    this.target = target;

    target.rdRename = Utils.findRequiredViewAsType(source, R.id.rd_rename, "field 'rdRename'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rdRename = null;
  }
}
