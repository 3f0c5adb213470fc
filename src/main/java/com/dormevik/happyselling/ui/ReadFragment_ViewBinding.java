/*
 * Connects ReadFragment's list and no-data fields to the views with ids read_status_list and
 * no_data_state inside the given source view, and nulls them in unbind. Only the two-argument form
 * exists, so the caller passes the fragment's root view. Unbind throws once the binding has been
 * cleared.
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

public class ReadFragment_ViewBinding implements Unbinder {
  private ReadFragment target;

  @UiThread
  public ReadFragment_ViewBinding(ReadFragment target, View source) {
    this.target = target;

    target.read_status_list = Utils.findRequiredViewAsType(source, R.id.read_status_list, "field 'read_status_list'", XRecyclerView.class);
    target.no_data_state = Utils.findRequiredViewAsType(source, R.id.no_data_state, "field 'no_data_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.read_status_list = null;
    target.no_data_state = null;
  }
}
