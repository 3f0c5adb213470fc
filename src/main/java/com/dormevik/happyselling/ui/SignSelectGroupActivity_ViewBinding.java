/*
 * Looks up the member list view in a SignSelectGroupActivity's view tree and stores it in the
 * activity's field. unbind nulls that field again and throws if it is called a second time.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class SignSelectGroupActivity_ViewBinding implements Unbinder {
  private SignSelectGroupActivity target;

  @UiThread
  public SignSelectGroupActivity_ViewBinding(SignSelectGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignSelectGroupActivity_ViewBinding(SignSelectGroupActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_sign_select_group_list, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignSelectGroupActivity target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException rather than a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
