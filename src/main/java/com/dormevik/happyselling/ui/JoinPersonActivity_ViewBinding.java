/*
 * Connects the person_list field of JoinPersonActivity to the view with the same id and clears it
 * again. The one-argument constructor searches from the activity window's decor view. unbind nulls
 * the target before the field, so a second call throws IllegalStateException.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class JoinPersonActivity_ViewBinding implements Unbinder {
  private JoinPersonActivity target;

  @UiThread
  public JoinPersonActivity_ViewBinding(JoinPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinPersonActivity_ViewBinding(JoinPersonActivity target, View source) {
    this.target = target;

    // Fails if the id is absent from source or the view found is not an XRecyclerView.
    target.person_list = Utils.findRequiredViewAsType(source, R.id.person_list, "field 'person_list'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.person_list = null;
  }
}
