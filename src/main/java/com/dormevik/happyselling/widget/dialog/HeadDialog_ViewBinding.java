/*
 * Fills HeadDialog's three TextView fields by id and clears them again on unbind. Lookups go
 * through Utils.findRequiredViewAsType, which throws if an id is missing or is not a TextView, so
 * the layout must contain all three.
 */
package com.dormevik.happyselling.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class HeadDialog_ViewBinding implements Unbinder {
  private HeadDialog target;

  @UiThread
  public HeadDialog_ViewBinding(HeadDialog target) {
    // Searches the dialog's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadDialog_ViewBinding(HeadDialog target, View source) {
    this.target = target;

    target.item1 = Utils.findRequiredViewAsType(source, R.id.item_1, "field 'item1'", TextView.class);
    target.item2 = Utils.findRequiredViewAsType(source, R.id.item_2, "field 'item2'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a second unbind reaches the exception
    // above.
    this.target = null;

    target.item1 = null;
    target.item2 = null;
    target.tvCancel = null;
  }
}
