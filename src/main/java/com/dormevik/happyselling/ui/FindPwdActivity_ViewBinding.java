/*
 * Binds FindPwdActivity's four @BindView fields to the views with matching ids under a source
 * view, and sets them back to null in unbind.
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

public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    // The single-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message if the id is missing or the view
    // has the wrong type.
    target.stepTextView = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'stepTextView'", TextView.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEditText'", EditText.class);
    target.checkEditText = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'checkEditText'", EditText.class);
    target.sendTextView = Utils.findRequiredViewAsType(source, R.id.tv_send_check, "field 'sendTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPwdActivity target = this.target;
    // unbind can run only once; a second call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepTextView = null;
    target.phoneEditText = null;
    target.checkEditText = null;
    target.sendTextView = null;
  }
}
