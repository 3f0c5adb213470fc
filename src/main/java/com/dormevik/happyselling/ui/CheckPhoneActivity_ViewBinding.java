/*
 * Binds CheckPhoneActivity's four views by id into its fields and routes clicks on the login and
 * send-code views to its onClick; unbind undoes all of it. The single-argument constructor uses
 * the window's decor view as the root, so the content view must already be set when binding runs.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class CheckPhoneActivity_ViewBinding implements Unbinder {
  private CheckPhoneActivity target;

  private View loginView;
  private View sendCodeView;

  @UiThread
  public CheckPhoneActivity_ViewBinding(CheckPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPhoneActivity_ViewBinding(final CheckPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing one of these ids fails at bind time rather than later.
    target.phoneEdittext = Utils.findRequiredViewAsType(source, R.id.name, "field 'phoneEdittext'", EditText.class);
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'codeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.login, "field 'button'", TextView.class);
    loginView = view;
    // Clicks pass through Butter Knife's debouncing listener, which drops extra clicks in quick
    // succession, so a fast double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_check, "field 'sendCode' and method 'onClick'");
    target.sendCode = Utils.castView(view, R.id.tv_send_check, "field 'sendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPhoneActivity target = this.target;
    // A second unbind throws. The target reference is cleared first so that this check catches the
    // repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdittext = null;
    target.codeEditText = null;
    target.button = null;
    target.sendCode = null;

    loginView.setOnClickListener(null);
    loginView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
  }
}
