/*
 * Binds the two view fields of LastWeekMeetingActivity, the list and the empty-state text, by id
 * and releases them in unbind. The one-argument constructor searches from the window's decor view,
 * and each lookup requires the view to exist with the expected type. unbind clears the stored
 * target first, so a repeated call throws IllegalStateException instead of touching a released
 * activity.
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

public class LastWeekMeetingActivity_ViewBinding implements Unbinder {
  private LastWeekMeetingActivity target;

  @UiThread
  public LastWeekMeetingActivity_ViewBinding(LastWeekMeetingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LastWeekMeetingActivity_ViewBinding(LastWeekMeetingActivity target, View source) {
    this.target = target;

    target.last_week_list = Utils.findRequiredViewAsType(source, R.id.last_week_list, "field 'last_week_list'", XRecyclerView.class);
    target.no_data_state = Utils.findRequiredViewAsType(source, R.id.no_data_state, "field 'no_data_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LastWeekMeetingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.last_week_list = null;
    target.no_data_state = null;
  }
}
