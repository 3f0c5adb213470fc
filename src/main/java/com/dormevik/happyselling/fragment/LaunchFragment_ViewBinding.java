/*
 * Binds LaunchFragment's launch_list and no_data_state to views found by id in the source view,
 * each required with the given type. unbind releases them by setting both fields to null.
 */
package com.dormevik.happyselling.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class LaunchFragment_ViewBinding implements Unbinder {
  private LaunchFragment target;

  @UiThread
  public LaunchFragment_ViewBinding(LaunchFragment target, View source) {
    this.target = target;

    target.launch_list = Utils.findRequiredViewAsType(source, R.id.launch_list, "field 'launch_list'", XRecyclerView.class);
    target.no_data_state = Utils.findRequiredViewAsType(source, R.id.no_data_state, "field 'no_data_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchFragment target = this.target;
    // The target is nulled just after this check, so calling unbind a second time throws instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.launch_list = null;
    target.no_data_state = null;
  }
}
