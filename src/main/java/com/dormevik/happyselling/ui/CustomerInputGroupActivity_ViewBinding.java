/*
 * ButterKnife binding for the group-selection screen: it fills the four @BindView fields by id
 * from a view tree and nulls them again on unbind.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.widget.FlowLayout;

public class CustomerInputGroupActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private CustomerInputGroupActivity target;

  @UiThread
  public CustomerInputGroupActivity_ViewBinding(CustomerInputGroupActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerInputGroupActivity_ViewBinding(CustomerInputGroupActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field text
    // goes into that error.
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.fl_customer_input_group_flowlayout, "field 'mFlowLayout'", FlowLayout.class);
    target.mFlowLayoutTo = Utils.findRequiredViewAsType(source, R.id.fl_customer_input_group_flowlayout_to, "field 'mFlowLayoutTo'", FlowLayout.class);
    target.addLabelImageView = Utils.findRequiredViewAsType(source, R.id.iv_customer_input_group_add_label, "field 'addLabelImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInputGroupActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightText = null;
    target.mFlowLayout = null;
    target.mFlowLayoutTo = null;
    target.addLabelImageView = null;
  }
}
