/*
 * Binds LogMyActivity's right title icon and its recycler, found by id under a source view or by
 * default under the activity's decor view, and nulls both on unbind. A lookup throws if a view is
 * missing or of the wrong type, and a second unbind throws because the target is already cleared.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class LogMyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private LogMyActivity target;

  @UiThread
  public LogMyActivity_ViewBinding(LogMyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogMyActivity_ViewBinding(LogMyActivity target, View source) {
    this.target = target;

    target.rightImageView = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'rightImageView'", ImageView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogMyActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rightImageView = null;
    target.xRecyclerView = null;
  }
}
