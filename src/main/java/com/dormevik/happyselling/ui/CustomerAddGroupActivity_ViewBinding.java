/*
 * Looks up, inside a root view, the four views that CustomerAddGroupActivity marks with @BindView,
 * and assigns them to its fields. unbind() nulls those fields and drops the link to the activity.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.dormevik.happyselling.R;

public class CustomerAddGroupActivity_ViewBinding implements Unbinder {
  private CustomerAddGroupActivity target;

  @UiThread
  public CustomerAddGroupActivity_ViewBinding(CustomerAddGroupActivity target) {
    // Without an explicit root, the activity window's decor view is searched, and it contains the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerAddGroupActivity_ViewBinding(CustomerAddGroupActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.fl_selected = Utils.findRequiredViewAsType(source, R.id.fl_selected, "field 'fl_selected'", FlexboxLayout.class);
    target.fl_not_select = Utils.findRequiredViewAsType(source, R.id.fl_not_select, "field 'fl_not_select'", FlexboxLayout.class);
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.iv_add_group = Utils.findRequiredViewAsType(source, R.id.iv_add_group, "field 'iv_add_group'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAddGroupActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_selected = null;
    target.fl_not_select = null;
    target.right_text = null;
    target.iv_add_group = null;
  }
}
