/*
 * Connects the xRecyclerView and noDataTextView fields of MeetDetailOnlineActivity to views found
 * by id, and sets both back to null on unbind.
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

public class MeetDetailOnlineActivity_ViewBinding implements Unbinder {
  private MeetDetailOnlineActivity target;

  @UiThread
  public MeetDetailOnlineActivity_ViewBinding(MeetDetailOnlineActivity target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetDetailOnlineActivity_ViewBinding(MeetDetailOnlineActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if its id is missing or the view has the wrong
    // type, so both views must exist in the layout.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler, "field 'xRecyclerView'", XRecyclerView.class);
    target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.no_data_state, "field 'noDataTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetDetailOnlineActivity target = this.target;
    // target is cleared first, so calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.noDataTextView = null;
  }
}
