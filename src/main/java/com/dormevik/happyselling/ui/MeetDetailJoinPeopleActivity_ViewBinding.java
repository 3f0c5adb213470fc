/*
 * Connects the xRecyclerView field of MeetDetailJoinPeopleActivity to the view with id
 * xr_recycler, and clears it on unbind.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class MeetDetailJoinPeopleActivity_ViewBinding implements Unbinder {
  private MeetDetailJoinPeopleActivity target;

  @UiThread
  public MeetDetailJoinPeopleActivity_ViewBinding(MeetDetailJoinPeopleActivity target) {
    // The lookup starts from the window's decor view when no root view is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetDetailJoinPeopleActivity_ViewBinding(MeetDetailJoinPeopleActivity target,
      View source) {
    this.target = target;

    // Fails, quoting the field name, if xr_recycler is missing or is not an XRecyclerView.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetDetailJoinPeopleActivity target = this.target;
    // target is set to null before the field is cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
