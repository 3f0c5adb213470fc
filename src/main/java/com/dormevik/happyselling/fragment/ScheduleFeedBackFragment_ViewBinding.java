/*
 * Connects a ScheduleFeedBackFragment to four views in its layout and later detaches them. The
 * constructor looks up each view by id and writes it into the fragment's field, and unbind nulls
 * those fields so the fragment stops holding the views.
 */
package com.dormevik.happyselling.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class ScheduleFeedBackFragment_ViewBinding implements Unbinder {
  private ScheduleFeedBackFragment target;

  @UiThread
  public ScheduleFeedBackFragment_ViewBinding(ScheduleFeedBackFragment target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in its message, when source has no view with this id
    // or the view has another type.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xr_recycler_view_search, "field 'xrecyclerview'", XRecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_editText, "field 'editText'", EditText.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'sendButton'", Button.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data_state, "field 'noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleFeedBackFragment target = this.target;
    // The target reference works as a one-shot flag: the first unbind clears it, so a second call
    // throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.editText = null;
    target.sendButton = null;
    target.noData = null;
  }
}
