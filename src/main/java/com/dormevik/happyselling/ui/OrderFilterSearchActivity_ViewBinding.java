/*
 * Looks up the recycler view, search box, delete icon and count label of OrderFilterSearchActivity
 * by id and stores them in its fields. The constructor fills all four fields, and unbind sets them
 * back to null, guarded so it can run only once.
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

/**
 * No listeners are bound here, because the activity attaches its own listeners in initView.
 */
public class OrderFilterSearchActivity_ViewBinding implements Unbinder {
  private OrderFilterSearchActivity target;

  @UiThread
  public OrderFilterSearchActivity_ViewBinding(OrderFilterSearchActivity target) {
    // The window's decor view is the root for all four lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFilterSearchActivity_ViewBinding(OrderFilterSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws with its field description if the id is missing or the view is of the
    // wrong type.
    target.xReyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler, "field 'xReyclerView'",  XRecyclerView.class);
    target.searchEditText=Utils.findRequiredViewAsType(source,R.id.et_search,"field 'searchEditText'",EditText.class);
    target.deletImageView=Utils.findRequiredViewAsType(source,R.id.iv_false,"field 'deletImageView'",ImageView.class);
    target.searchCountTextView=Utils.findRequiredViewAsType(source,R.id.tv_search_count_text,"field 'searchCountTextView'",TextView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFilterSearchActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

   target.xReyclerView = null;
   target.searchEditText=null;
   target.deletImageView=null;
   target.searchCountTextView=null;
  }
}
