/*
 * Binds and clears the fragment's apply_list view. The constructor looks the view up by id in
 * source and requires it to be an XRecyclerView. unbind nulls the field and drops the target.
 */
package com.dormevik.happyselling.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class UseDetailFragment_ViewBinding implements Unbinder {
  private UseDetailFragment target;

  @UiThread
  public UseDetailFragment_ViewBinding(UseDetailFragment target, View source) {
    this.target = target;

    target.apply_list = Utils.findRequiredViewAsType(source, R.id.apply_list, "field 'apply_list'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseDetailFragment target = this.target;
    // A second unbind finds the target already nulled and throws instead of clearing the field
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apply_list = null;
  }
}
