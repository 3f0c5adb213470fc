/*
 * Links MangeMeetingActivity to its layout by looking up meeting_list and no_data_state in the
 * source view, and sets both fields back to null on unbind.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class MangeMeetingActivity_ViewBinding implements Unbinder {
  private MangeMeetingActivity target;

  @UiThread
  public MangeMeetingActivity_ViewBinding(MangeMeetingActivity target) {
    // With only the activity given, its window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MangeMeetingActivity_ViewBinding(MangeMeetingActivity target, View source) {
    this.target = target;

    target.meeting_list = Utils.findRequiredViewAsType(source, R.id.meeting_list, "field 'meeting_list'", XRecyclerView.class);
    target.no_data_state = Utils.findRequiredViewAsType(source, R.id.no_data_state, "field 'no_data_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MangeMeetingActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meeting_list = null;
    target.no_data_state = null;
  }
}
