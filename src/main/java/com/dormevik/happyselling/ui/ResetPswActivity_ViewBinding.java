/*
 * Binds ResetPswActivity's annotated fields to views in its layout and sends clicks on the two eye
 * icons and the finish button to its onClick. The constructor looks up each view by id and fails
 * if a required view is missing or has the wrong type. It keeps the three clickable views so that
 * unbind can remove their listeners. unbind clears the activity's view fields and those listeners,
 * and it may run only once.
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

public class ResetPswActivity_ViewBinding implements Unbinder {
  private ResetPswActivity target;

  private View changeStatusView;
  private View changeStatus1View;
  private View loginView;

  @UiThread
  public ResetPswActivity_ViewBinding(ResetPswActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPswActivity_ViewBinding(final ResetPswActivity target, View source) {
    this.target = target;

    View view;
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEditText'", EditText.class);
    // The same view fills the passwordImageView field and is the click source for onClick.
    view = Utils.findRequiredView(source, R.id.change_status, "field 'passwordImageView' and method 'onClick'");
    target.passwordImageView = Utils.castView(view, R.id.change_status, "field 'passwordImageView'", ImageView.class);
    changeStatusView = view;
    // Debouncing listeners filter rapid repeated clicks before they reach onClick.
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
    view = Utils.findRequiredView(source, R.id.login, "field 'buttonTextView' and method 'onClick'");
    target.buttonTextView = Utils.castView(view, R.id.login, "field 'buttonTextView'", TextView.class);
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
    ResetPswActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordEditText = null;
    target.passwordImageView = null;
    target.repasswordEditText = null;
    target.repasswordImageView = null;
    target.buttonTextView = null;

    // Removing the listeners stops the views from holding a reference to the activity through the
    // click handlers.
    changeStatusView.setOnClickListener(null);
    changeStatusView = null;
    changeStatus1View.setOnClickListener(null);
    changeStatus1View = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
