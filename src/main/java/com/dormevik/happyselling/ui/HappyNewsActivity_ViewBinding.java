/*
 * Binds HappyNewsActivity's right icon and recycler view fields to the views with matching ids and
 * clears them again in unbind.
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

public class HappyNewsActivity_ViewBinding implements Unbinder {
  private HappyNewsActivity target;

  @UiThread
  public HappyNewsActivity_ViewBinding(HappyNewsActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HappyNewsActivity_ViewBinding(HappyNewsActivity target, View source) {
    this.target = target;

    target.rightImageView = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'rightImageView'", ImageView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HappyNewsActivity target = this.target;
    // unbind may run once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightImageView = null;
    target.xRecyclerView = null;
  }
}
