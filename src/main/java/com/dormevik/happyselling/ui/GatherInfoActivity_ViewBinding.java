/*
 * Binds six views of a GatherInfoActivity into its fields by resource id and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any root view it is given. After unbind, the binding keeps no target,
 * so a second unbind throws.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class GatherInfoActivity_ViewBinding implements Unbinder {
  private GatherInfoActivity target;

  @UiThread
  public GatherInfoActivity_ViewBinding(GatherInfoActivity target) {
    // Passes the whole window's decor view as the search root, so every id can be found anywhere
    // in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatherInfoActivity_ViewBinding(GatherInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, naming the
    // field in the message.
    target.infoLinearlayout = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'infoLinearlayout'", LinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler, "field 'xRecyclerView'", XRecyclerView.class);
    target.cusNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_cus_name, "field 'cusNameTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTextView'", TextView.class);
    target.dayTextView = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'dayTextView'", TextView.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'countTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GatherInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so a later unbind fails fast instead of
    // clearing twice.
    this.target = null;

    target.infoLinearlayout = null;
    target.xRecyclerView = null;
    target.cusNameTextView = null;
    target.priceTextView = null;
    target.dayTextView = null;
    target.countTextView = null;
  }
}
