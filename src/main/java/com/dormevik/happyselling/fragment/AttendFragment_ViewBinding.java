/*
 * Binds launch_list and no_data_state of an AttendFragment to their fields by id, and clears both
 * on unbind.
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

public class AttendFragment_ViewBinding implements Unbinder {
  private AttendFragment target;

  @UiThread
  public AttendFragment_ViewBinding(AttendFragment target, View source) {
    this.target = target;

    // Both lookups are required: ButterKnife throws if either id is missing from source or the
    // view has a different type.
    target.launch_list = Utils.findRequiredViewAsType(source, R.id.launch_list, "field 'launch_list'", XRecyclerView.class);
    target.no_data_state = Utils.findRequiredViewAsType(source, R.id.no_data_state, "field 'no_data_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendFragment target = this.target;
    // Guards against unbinding twice; target is set to null first, then each view field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.launch_list = null;
    target.no_data_state = null;
  }
}
