/*
 * Connects JoinMeetingFragment to its layout. The constructor looks up launch_list and
 * no_data_state in the source view by id, and each must exist with the given type. unbind sets
 * both fields back to null.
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

public class JoinMeetingFragment_ViewBinding implements Unbinder {
  private JoinMeetingFragment target;

  @UiThread
  public JoinMeetingFragment_ViewBinding(JoinMeetingFragment target, View source) {
    this.target = target;

    target.launch_list = Utils.findRequiredViewAsType(source, R.id.launch_list, "field 'launch_list'", XRecyclerView.class);
    target.no_data_state = Utils.findRequiredViewAsType(source, R.id.no_data_state, "field 'no_data_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinMeetingFragment target = this.target;
    // unbind works only once: the stored target is cleared right after this check, so a second
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.launch_list = null;
    target.no_data_state = null;
  }
}
