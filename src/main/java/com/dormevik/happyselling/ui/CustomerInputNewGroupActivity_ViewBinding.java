/*
 * ButterKnife binding for the new-group screen: it sets the save text and the name field by id,
 * and clears both on unbind.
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

public class CustomerInputNewGroupActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind throw.
   */
  private CustomerInputNewGroupActivity target;

  @UiThread
  public CustomerInputNewGroupActivity_ViewBinding(CustomerInputNewGroupActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerInputNewGroupActivity_ViewBinding(CustomerInputNewGroupActivity target,
      View source) {
    this.target = target;

    // Throws if either required view is missing or has the wrong type.
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.groupEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_new_group, "field 'groupEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInputNewGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightText = null;
    target.groupEditText = null;
  }
}
