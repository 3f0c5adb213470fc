/*
 * Butter Knife binder that looks up the ListView for TopMessageListActivity's top_message_list
 * field and clears that field again on unbind.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class TopMessageListActivity_ViewBinding implements Unbinder {
  private TopMessageListActivity target;

  @UiThread
  public TopMessageListActivity_ViewBinding(TopMessageListActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopMessageListActivity_ViewBinding(TopMessageListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or if the view is not a ListView.
    target.top_message_list = Utils.findRequiredViewAsType(source, R.id.top_message_list, "field 'top_message_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopMessageListActivity target = this.target;
    // A second unbind fails here, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_message_list = null;
  }
}
