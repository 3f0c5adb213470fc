/*
 * Connects an UpdatePswActivity to its layout's views and later releases them. The constructor
 * looks up the two password fields, the code field and four clickable views by id under a root
 * view, storing each in the matching activity field. It gives the four clickable ones a listener
 * that forwards to the activity's onClick. unbind clears those fields and listeners once, and
 * calling it again throws.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class UpdatePswActivity_ViewBinding implements Unbinder {
  private UpdatePswActivity target;

  /**
   * The four View fields keep the clickable views so unbind can detach their listeners after the
   * activity fields are nulled.
   */
  private View changeStatusView;

  private View changeStatus1View;

  private View sendCheckView;

  private View loginView;

  @UiThread
  public UpdatePswActivity_ViewBinding(UpdatePswActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePswActivity_ViewBinding(final UpdatePswActivity target, View source) {
    this.target = target;

    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEditText'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.change_status, "field 'passwordImageView' and method 'onClick'");
    target.passwordImageView = Utils.castView(view, R.id.change_status, "field 'passwordImageView'", ImageView.class);
    changeStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.repasswordEditText = Utils.findRequiredViewAsType(source, R.id.password1, "field 'repasswordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_status1, "field 'repasswordImageView' and method 'onClick'");
    target.repasswordImageView = Utils.castView(view, R.id.change_status1, "field 'repasswordImageView'", ImageView.class);
    changeStatus1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'codeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_check, "field 'sendCode' and method 'onClick'");
    target.sendCode = Utils.castView(view, R.id.tv_send_check, "field 'sendCode'", TextView.class);
    sendCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.login, "field 'button'", TextView.class);
    loginView = view;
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
    UpdatePswActivity target = this.target;
    // Throws on a second call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordEditText = null;
    target.passwordImageView = null;
    target.repasswordEditText = null;
    target.repasswordImageView = null;
    target.codeEditText = null;
    target.sendCode = null;
    target.button = null;

    // Removing the listeners also drops their reference to the activity, which they hold as the
    // final target.
    changeStatusView.setOnClickListener(null);
    changeStatusView = null;
    changeStatus1View.setOnClickListener(null);
    changeStatus1View = null;
    sendCheckView.setOnClickListener(null);
    sendCheckView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
