/*
 * Fills the five view fields of OrderSelectProdectActivity from their layout ids and clears them
 * on unbind. Each lookup uses Butter Knife's findRequiredViewAsType, which fails if the id is
 * missing or the view has another type.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class OrderSelectProdectActivity_ViewBinding implements Unbinder {
  private OrderSelectProdectActivity target;

  @UiThread
  public OrderSelectProdectActivity_ViewBinding(OrderSelectProdectActivity target) {
    // With no source view given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSelectProdectActivity_ViewBinding(OrderSelectProdectActivity target, View source) {
    this.target = target;

    target.searchlayout = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'searchlayout'", RelativeLayout.class);
    target.xReclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xReclerView'", XRecyclerView.class);
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightTextView'", TextView.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'countTextView'", TextView.class);
    target.allPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_allprice, "field 'allPriceTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSelectProdectActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.searchlayout = null;
    target.xReclerView = null;
    target.rightTextView = null;
    target.countTextView = null;
    target.allPriceTextView = null;
  }
}
