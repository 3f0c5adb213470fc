/*
 * Binds MyCardCommentActivity's comment_list field to the XRecyclerView with id comment_list,
 * which is looked up in the decor view by default, and unbind sets it back to null. Binding throws
 * if that view is absent or of another type. Calling unbind twice throws because the first call
 * clears target.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class MyCardCommentActivity_ViewBinding implements Unbinder {
  private MyCardCommentActivity target;

  @UiThread
  public MyCardCommentActivity_ViewBinding(MyCardCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardCommentActivity_ViewBinding(MyCardCommentActivity target, View source) {
    this.target = target;

    target.comment_list = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'comment_list'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment_list = null;
  }
}
