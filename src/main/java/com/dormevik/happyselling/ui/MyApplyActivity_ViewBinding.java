/*
 * Binds MyApplyActivity's person_list field to the XRecyclerView with id person_list, which is
 * looked up in the activity's decor view unless another root is passed. Unbind nulls that field
 * again. Binding throws if the view is missing or is not an XRecyclerView.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class MyApplyActivity_ViewBinding implements Unbinder {
  private MyApplyActivity target;

  @UiThread
  public MyApplyActivity_ViewBinding(MyApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyApplyActivity_ViewBinding(MyApplyActivity target, View source) {
    this.target = target;

    target.person_list = Utils.findRequiredViewAsType(source, R.id.person_list, "field 'person_list'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyApplyActivity target = this.target;
    // A second unbind throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.person_list = null;
  }
}
