/*
 * Binds ApplyFragment's apply_list on construction and clears it on unbind. unbind works once: the
 * target is nulled first, so a second call throws IllegalStateException.
 */
package com.dormevik.happyselling.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class ApplyFragment_ViewBinding implements Unbinder {
  private ApplyFragment target;

  @UiThread
  public ApplyFragment_ViewBinding(ApplyFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the source has no R.id.apply_list view or that view is not an
    // XRecyclerView.
    target.apply_list = Utils.findRequiredViewAsType(source, R.id.apply_list, "field 'apply_list'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apply_list = null;
  }
}
