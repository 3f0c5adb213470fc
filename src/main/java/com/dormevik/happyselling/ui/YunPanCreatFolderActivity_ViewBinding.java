/*
 * Copies the two views YunPanCreatFolderActivity uses onto its fields and later clears them. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches the
 * given view. findRequiredViewAsType fails with a message naming the field if a view is missing or
 * of the wrong type. unbind works once: it nulls the stored target and both fields, and a second
 * call throws IllegalStateException.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class YunPanCreatFolderActivity_ViewBinding implements Unbinder {
  private YunPanCreatFolderActivity target;

  @UiThread
  public YunPanCreatFolderActivity_ViewBinding(YunPanCreatFolderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YunPanCreatFolderActivity_ViewBinding(YunPanCreatFolderActivity target, View source) {
    this.target = target;

    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightTextView'", TextView.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.et_creat, "field 'nameEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YunPanCreatFolderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.rightTextView = null;
    target.nameEditText = null;
  }
}
