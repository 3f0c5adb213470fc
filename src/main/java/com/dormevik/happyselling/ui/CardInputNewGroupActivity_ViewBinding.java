/*
 * Binds the two views that CardInputNewGroupActivity declares with @BindView and clears them again
 * on unbind. Each lookup fails fast if the view id is missing from the inflated layout or has the
 * wrong type.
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

public class CardInputNewGroupActivity_ViewBinding implements Unbinder {
  private CardInputNewGroupActivity target;

  @UiThread
  public CardInputNewGroupActivity_ViewBinding(CardInputNewGroupActivity target) {
    // With no explicit root, the activity's decor view is searched, so the layout must already be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardInputNewGroupActivity_ViewBinding(CardInputNewGroupActivity target, View source) {
    this.target = target;

    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.groupEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_new_group, "field 'groupEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardInputNewGroupActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightText = null;
    target.groupEditText = null;
  }
}
