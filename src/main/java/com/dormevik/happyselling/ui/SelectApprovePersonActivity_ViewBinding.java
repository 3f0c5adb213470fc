/*
 * Looks up select_list in the activity's view tree and clears it again on unbind. The one-argument
 * constructor searches the window's decor view; the lookup fails if the id is missing or has
 * another type.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class SelectApprovePersonActivity_ViewBinding implements Unbinder {
  private SelectApprovePersonActivity target;

  @UiThread
  public SelectApprovePersonActivity_ViewBinding(SelectApprovePersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectApprovePersonActivity_ViewBinding(SelectApprovePersonActivity target, View source) {
    this.target = target;

    target.select_list = Utils.findRequiredViewAsType(source, R.id.select_list, "field 'select_list'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectApprovePersonActivity target = this.target;
    // unbind works only once: it drops target first, so a second call throws instead of clearing
    // the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_list = null;
  }
}
