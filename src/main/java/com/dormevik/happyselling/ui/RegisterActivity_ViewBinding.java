/*
 * Sets RegisterActivity's view fields to views found by id, and clears them again on unbind;
 * ButterKnife.bind(this) in the activity reaches it through the single-argument constructor.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the whole window through its decor view, so the content view must already be set
    // when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name appears in that error message.
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEditText'", EditText.class);
    target.passwordImageView = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'passwordImageView'", ImageView.class);
    target.rePasswordEditText = Utils.findRequiredViewAsType(source, R.id.et_password_re, "field 'rePasswordEditText'", EditText.class);
    target.rePasswordImageView = Utils.findRequiredViewAsType(source, R.id.iv_password_re, "field 'rePasswordImageView'", ImageView.class);
    target.checkEditText = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'checkEditText'", EditText.class);
    target.sendCheckTextView = Utils.findRequiredViewAsType(source, R.id.tv_send_check, "field 'sendCheckTextView'", TextView.class);
    target.radioTextView = Utils.findRequiredViewAsType(source, R.id.tv_use_radio, "field 'radioTextView'", TextView.class);
    target.radioImageView = Utils.findRequiredViewAsType(source, R.id.iv_radio, "field 'radioImageView'", ImageView.class);
    target.registerTextView = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'registerTextView'", TextView.class);
    target.loginTextView = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'loginTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first means a second unbind call hits the null check and throws instead of
    // running twice.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch any of its bound views.
    target.phoneEditText = null;
    target.passwordEditText = null;
    target.passwordImageView = null;
    target.rePasswordEditText = null;
    target.rePasswordImageView = null;
    target.checkEditText = null;
    target.sendCheckTextView = null;
    target.radioTextView = null;
    target.radioImageView = null;
    target.registerTextView = null;
    target.loginTextView = null;
  }
}
