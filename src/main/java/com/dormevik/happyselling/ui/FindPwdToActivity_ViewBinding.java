/*
 * Binds FindPwdToActivity's five view fields by looking each id up in a source view, and nulls
 * them again in unbind. The one-argument constructor uses the activity window's decor view as the
 * source. unbind clears target first, so a second call throws IllegalStateException.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class FindPwdToActivity_ViewBinding implements Unbinder {
  private FindPwdToActivity target;

  @UiThread
  public FindPwdToActivity_ViewBinding(FindPwdToActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdToActivity_ViewBinding(FindPwdToActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name is used in that error message.
    target.settingTextView = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'settingTextView'", TextView.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEditText'", EditText.class);
    target.passwordImageView = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'passwordImageView'", ImageView.class);
    target.rePasswordEditText = Utils.findRequiredViewAsType(source, R.id.et_password_re, "field 'rePasswordEditText'", EditText.class);
    target.rePasswordImageView = Utils.findRequiredViewAsType(source, R.id.iv_password_re, "field 'rePasswordImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPwdToActivity target = this.target;
    // Guards against unbinding twice, since target is set to null right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingTextView = null;
    target.passwordEditText = null;
    target.passwordImageView = null;
    target.rePasswordEditText = null;
    target.rePasswordImageView = null;
  }
}
