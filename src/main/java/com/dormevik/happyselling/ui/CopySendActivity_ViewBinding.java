/*
 * Finds the three list-screen views by id under a root view and stores them in CopySendActivity's
 * fields; unbind nulls them again.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class CopySendActivity_ViewBinding implements Unbinder {
  private CopySendActivity target;

  @UiThread
  public CopySendActivity_ViewBinding(CopySendActivity target) {
    // Uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopySendActivity_ViewBinding(CopySendActivity target, View source) {
    this.target = target;

    // The description string is used in the error raised when the view is missing or has another
    // type.
    target.copy_send_list = Utils.findRequiredViewAsType(source, R.id.copy_send_list, "field 'copy_send_list'", XRecyclerView.class);
    target.ll_has_data = Utils.findRequiredViewAsType(source, R.id.ll_has_data, "field 'll_has_data'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopySendActivity target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.copy_send_list = null;
    target.ll_has_data = null;
    target.ll_no_data = null;
  }
}
