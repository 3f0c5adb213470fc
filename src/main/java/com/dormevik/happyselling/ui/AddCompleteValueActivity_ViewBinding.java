/*
 * Links the activity's et_value and right_text fields to views looked up by id, and sets them back
 * to null on unbind.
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

public class AddCompleteValueActivity_ViewBinding implements Unbinder {
  private AddCompleteValueActivity target;

  @UiThread
  public AddCompleteValueActivity_ViewBinding(AddCompleteValueActivity target) {
    // This form searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCompleteValueActivity_ViewBinding(AddCompleteValueActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is absent from the layout.
    target.et_value = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'et_value'", EditText.class);
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCompleteValueActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_value = null;
    target.right_text = null;
  }
}
