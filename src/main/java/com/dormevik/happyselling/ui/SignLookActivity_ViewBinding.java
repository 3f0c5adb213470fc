/*
 * Links the three view fields of SignLookActivity to views in its layout by id, and unlinks them
 * on unbind. Lookups run against the window's decor view or a given root, and each one fails,
 * naming the field, when the view is missing or has another type.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class SignLookActivity_ViewBinding implements Unbinder {
  private SignLookActivity target;

  @UiThread
  public SignLookActivity_ViewBinding(SignLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignLookActivity_ViewBinding(SignLookActivity target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler_sign_look, "field 'xRecyclerView'", XRecyclerView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'rightImg'", ImageView.class);
    target.no_data_state = Utils.findRequiredViewAsType(source, R.id.no_data_state, "field 'no_data_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignLookActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.rightImg = null;
    target.no_data_state = null;
  }
}
