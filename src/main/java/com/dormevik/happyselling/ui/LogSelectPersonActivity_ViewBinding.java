/*
 * Fills the three view fields of LogSelectPersonActivity by looking up their ids under a root
 * view, and clears them again on unbind.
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

public class LogSelectPersonActivity_ViewBinding implements Unbinder {
  private LogSelectPersonActivity target;

  @UiThread
  public LogSelectPersonActivity_ViewBinding(LogSelectPersonActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogSelectPersonActivity_ViewBinding(LogSelectPersonActivity target, View source) {
    this.target = target;

    target.searchTextView = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'searchTextView'", TextView.class);
    target.xReyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler, "field 'xReyclerView'", XRecyclerView.class);
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogSelectPersonActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTextView = null;
    target.xReyclerView = null;
    target.rightTextView = null;
  }
}
