/*
 * ButterKnife binder for DayMeetingYesActivity: it finds the XRecyclerView with id xr_recycler,
 * assigns it to the activity's xRecyclerView field, and clears that field on unbind.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class DayMeetingYesActivity_ViewBinding implements Unbinder {
  private DayMeetingYesActivity target;

  @UiThread
  public DayMeetingYesActivity_ViewBinding(DayMeetingYesActivity target) {
    // Searches the window's decor view, so it needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayMeetingYesActivity_ViewBinding(DayMeetingYesActivity target, View source) {
    this.target = target;

    // Throws if xr_recycler is absent or is not an XRecyclerView.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayMeetingYesActivity target = this.target;
    // unbind works once; a repeat throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
