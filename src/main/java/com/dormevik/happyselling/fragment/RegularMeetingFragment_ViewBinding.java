/*
 * Binds RegularMeetingFragment's views in ButterKnife's form: the constructor looks up apply_list
 * and no_data_state in the inflated view and writes them into the fragment, and unbind sets them
 * back to null.
 */
package com.dormevik.happyselling.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class RegularMeetingFragment_ViewBinding implements Unbinder {
  private RegularMeetingFragment target;

  @UiThread
  public RegularMeetingFragment_ViewBinding(RegularMeetingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // message names the field.
    target.apply_list = Utils.findRequiredViewAsType(source, R.id.apply_list, "field 'apply_list'", XRecyclerView.class);
    target.no_data_state = Utils.findRequiredViewAsType(source, R.id.no_data_state, "field 'no_data_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegularMeetingFragment target = this.target;
    // A second unbind throws. target is cleared first, so the binding no longer holds the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apply_list = null;
    target.no_data_state = null;
  }
}
