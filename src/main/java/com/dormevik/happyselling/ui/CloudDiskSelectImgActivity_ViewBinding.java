/*
 * Binds CloudDiskSelectImgActivity's right_text and photoView fields from the given root view,
 * using the window's decor view when no root is passed; unbind clears both. Each lookup throws if
 * the id is missing or the view has the wrong type.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class CloudDiskSelectImgActivity_ViewBinding implements Unbinder {
  private CloudDiskSelectImgActivity target;

  @UiThread
  public CloudDiskSelectImgActivity_ViewBinding(CloudDiskSelectImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudDiskSelectImgActivity_ViewBinding(CloudDiskSelectImgActivity target, View source) {
    this.target = target;

    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_gridview, "field 'photoView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudDiskSelectImgActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_text = null;
    target.photoView = null;
  }
}
