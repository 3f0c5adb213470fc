/*
 * Looks up TodayMeetingActivity's meeting list and empty-state text by id, with a type check,
 * assigns them to its fields, and clears them again in unbind.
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

public class TodayMeetingActivity_ViewBinding implements Unbinder {
  private TodayMeetingActivity target;

  @UiThread
  public TodayMeetingActivity_ViewBinding(TodayMeetingActivity target) {
    // Without an explicit view, the window's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayMeetingActivity_ViewBinding(TodayMeetingActivity target, View source) {
    this.target = target;

    target.today_meeting_list = Utils.findRequiredViewAsType(source, R.id.today_meeting_list, "field 'today_meeting_list'", XRecyclerView.class);
    target.no_data_state = Utils.findRequiredViewAsType(source, R.id.no_data_state, "field 'no_data_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayMeetingActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.today_meeting_list = null;
    target.no_data_state = null;
  }
}
