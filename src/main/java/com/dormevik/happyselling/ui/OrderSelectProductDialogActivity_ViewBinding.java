/*
 * Fills the five view fields of OrderSelectProductDialogActivity from their layout ids and clears
 * them on unbind. The dialog's ButterKnife.bind(this) call creates this binding, and each lookup
 * fails if its id is missing or has another view type.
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

public class OrderSelectProductDialogActivity_ViewBinding implements Unbinder {
  private OrderSelectProductDialogActivity target;

  @UiThread
  public OrderSelectProductDialogActivity_ViewBinding(OrderSelectProductDialogActivity target) {
    // Looks views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSelectProductDialogActivity_ViewBinding(OrderSelectProductDialogActivity target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
    target.priceEditText = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'priceEditText'", EditText.class);
    target.numberEditText = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'numberEditText'", EditText.class);
    target.confirmTextView = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'confirmTextView'", TextView.class);
    target.cancelTextView = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'cancelTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSelectProductDialogActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleTextView = null;
    target.priceEditText = null;
    target.numberEditText = null;
    target.confirmTextView = null;
    target.cancelTextView = null;
  }
}
