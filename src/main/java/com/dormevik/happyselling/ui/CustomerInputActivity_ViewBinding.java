/*
 * Fills the six view fields of CustomerInputActivity by finding their ids under a root view, and
 * sets them back to null in unbind. The one-argument constructor takes the activity window's decor
 * view as the root. ButterKnife.bind(this) in the activity's onCreate leads here, so the fields
 * are filled before initView uses them.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class CustomerInputActivity_ViewBinding implements Unbinder {
  private CustomerInputActivity target;

  @UiThread
  public CustomerInputActivity_ViewBinding(CustomerInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerInputActivity_ViewBinding(CustomerInputActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws an exception naming the field, so the layout
    // and the field types must stay in step.
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.tv_customer_number, "field 'numberTextView'", TextView.class);
    target.searchLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_customer_view, "field 'searchLinearLayout'", LinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler, "field 'xRecyclerView'", XRecyclerView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEditText'", EditText.class);
    target.falseImageView = Utils.findRequiredViewAsType(source, R.id.iv_false, "field 'falseImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInputActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightText = null;
    target.numberTextView = null;
    target.searchLinearLayout = null;
    target.xRecyclerView = null;
    target.searchEditText = null;
    target.falseImageView = null;
  }
}
