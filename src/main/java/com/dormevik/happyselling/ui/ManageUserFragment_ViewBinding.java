/*
 * Links ManageUserFragment to its layout by looking up user_list in the given view, and clears
 * that link on unbind.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class ManageUserFragment_ViewBinding implements Unbinder {
  private ManageUserFragment target;

  @UiThread
  public ManageUserFragment_ViewBinding(ManageUserFragment target, View source) {
    this.target = target;

    target.user_list = Utils.findRequiredViewAsType(source, R.id.user_list, "field 'user_list'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageUserFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_list = null;
  }
}
