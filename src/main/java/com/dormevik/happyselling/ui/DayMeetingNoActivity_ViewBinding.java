/*
 * ButterKnife binder for DayMeetingNoActivity: it finds the GridView with id gv_grid_view in the
 * inflated layout, assigns it to mGridView, and clears that field again on unbind.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class DayMeetingNoActivity_ViewBinding implements Unbinder {
  private DayMeetingNoActivity target;

  @UiThread
  public DayMeetingNoActivity_ViewBinding(DayMeetingNoActivity target) {
    // The one-argument form searches the window's decor view, so it must run after setContentView
    // has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayMeetingNoActivity_ViewBinding(DayMeetingNoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // name is used in that message.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_grid_view, "field 'mGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayMeetingNoActivity target = this.target;
    // unbind may run only once, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
  }
}
