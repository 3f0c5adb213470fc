/*
 * Sets five OrderSearchActivity fields to views from its layout: the XRecyclerView, the search
 * EditText, the clear ImageView and two TextViews. The views are found under the window's decor
 * view unless another root view is passed. unbind sets each of those fields back to null and can
 * run only once.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class OrderSearchActivity_ViewBinding implements Unbinder {
  private OrderSearchActivity target;

  @UiThread
  public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSearchActivity_ViewBinding(OrderSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id has no view
    // under source.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEditText'", EditText.class);
    target.falseImageView = Utils.findRequiredViewAsType(source, R.id.iv_false, "field 'falseImageView'", ImageView.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.tv_search_count, "field 'countTextView'", TextView.class);
    target.search_result_title = Utils.findRequiredViewAsType(source, R.id.search_result_title, "field 'search_result_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws at the check above instead of
    // clearing them again.
    this.target = null;

    target.xrecyclerview = null;
    target.searchEditText = null;
    target.falseImageView = null;
    target.countTextView = null;
    target.search_result_title = null;
  }
}
