/*
 * Assigns a PayProgressInfoFragment's recycler list and text view from the given root view,
 * throwing if either id is missing or of another type, and nulls both on unbind.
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

public class PayProgressInfoFragment_ViewBinding implements Unbinder {
  private PayProgressInfoFragment target;

  @UiThread
  public PayProgressInfoFragment_ViewBinding(PayProgressInfoFragment target, View source) {
    this.target = target;

    target.company_list = Utils.findRequiredViewAsType(source, R.id.company_list, "field 'company_list'", XRecyclerView.class);
    target.no_data_state = Utils.findRequiredViewAsType(source, R.id.no_data_state, "field 'no_data_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayProgressInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the guard above and throw
    // IllegalStateException.
    this.target = null;

    target.company_list = null;
    target.no_data_state = null;
  }
}
