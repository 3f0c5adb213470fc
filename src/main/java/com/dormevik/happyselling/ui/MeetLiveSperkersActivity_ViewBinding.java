/*
 * Connects MeetLiveSperkersActivity's four annotated view fields to views found by id in a source
 * view. unbind clears those fields again.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class MeetLiveSperkersActivity_ViewBinding implements Unbinder {
  private MeetLiveSperkersActivity target;

  @UiThread
  public MeetLiveSperkersActivity_ViewBinding(MeetLiveSperkersActivity target) {
    // Looks the views up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetLiveSperkersActivity_ViewBinding(MeetLiveSperkersActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if an id is missing or has the wrong
    // type.
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightTextView'", TextView.class);
    target.searchRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'searchRelativeLayout'", RelativeLayout.class);
    target.headRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'headRecyclerView'", RecyclerView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_list, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetLiveSperkersActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTextView = null;
    target.searchRelativeLayout = null;
    target.headRecyclerView = null;
    target.xRecyclerView = null;
  }
}
