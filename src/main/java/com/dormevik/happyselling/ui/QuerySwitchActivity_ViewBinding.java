/*
 * Connects QuerySwitchActivity's seven view fields to the views in its layout and releases them
 * again. The constructor looks each view up by id under the given root, checks its type, and
 * writes it straight into the activity's fields, which therefore cannot be private. unbind nulls
 * the same fields and drops the stored target.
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

public class QuerySwitchActivity_ViewBinding implements Unbinder {
  private QuerySwitchActivity target;

  @UiThread
  public QuerySwitchActivity_ViewBinding(QuerySwitchActivity target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuerySwitchActivity_ViewBinding(QuerySwitchActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the field name in the
    // message.
    target.finishText = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'finishText'", TextView.class);
    target.hangyeText = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'hangyeText'", TextView.class);
    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.tv_customer_number, "field 'numberTextView'", TextView.class);
    target.searchLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_customer_view, "field 'searchLinearLayout'", LinearLayout.class);
    target.xRecyclerView = Utils.<XRecyclerView>findRequiredViewAsType(source, R.id.xr_recycler, "field 'xRecyclerView'", XRecyclerView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEditText'", EditText.class);
    target.falseImageView = Utils.findRequiredViewAsType(source, R.id.iv_false, "field 'falseImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuerySwitchActivity target = this.target;
    // Calling unbind a second time throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishText = null;
    target.hangyeText = null;
    target.numberTextView = null;
    target.searchLinearLayout = null;
    target.xRecyclerView = null;
    target.searchEditText = null;
    target.falseImageView = null;
  }
}
