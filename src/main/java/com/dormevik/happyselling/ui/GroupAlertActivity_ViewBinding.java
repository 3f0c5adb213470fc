/*
 * Binds GroupAlertActivity's message recycler view by id, and nulls it again on unbind.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class GroupAlertActivity_ViewBinding implements Unbinder {
  private GroupAlertActivity target;

  @UiThread
  public GroupAlertActivity_ViewBinding(GroupAlertActivity target) {
    // Searches from the window's decor view, so the id may be anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAlertActivity_ViewBinding(GroupAlertActivity target, View source) {
    this.target = target;

    target.xrecycle_group_notice = Utils.findRequiredViewAsType(source, R.id.xrecycle_group_notice, "field 'xrecycle_group_notice'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAlertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws.
    this.target = null;

    target.xrecycle_group_notice = null;
  }
}
