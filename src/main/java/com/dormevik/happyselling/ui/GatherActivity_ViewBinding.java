/*
 * Looks up the receivables page's title, price, count, search row and list views in a root view
 * and stores them in the activity's fields. The search row's taps go to the activity's onClick
 * through a listener that drops rapid repeat taps. unbind nulls each field, detaches that listener
 * and throws if it runs a second time.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class GatherActivity_ViewBinding implements Unbinder {
  private GatherActivity target;

  private View searchLinearLayoutView;

  @UiThread
  public GatherActivity_ViewBinding(GatherActivity target) {
    // With no root given, the activity's decor view is searched, so this must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatherActivity_ViewBinding(final GatherActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTextView'", TextView.class);
    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'numberTextView'", TextView.class);
    // One lookup serves both the field and the click handler. The view is kept in
    // searchLinearLayoutView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'searchLinearLayout' and method 'onClick'");
    target.searchLinearLayout = Utils.castView(view, R.id.ll_search, "field 'searchLinearLayout'", LinearLayout.class);
    searchLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GatherActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of touching stale
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.priceTextView = null;
    target.numberTextView = null;
    target.searchLinearLayout = null;
    target.xRecyclerView = null;

    searchLinearLayoutView.setOnClickListener(null);
    searchLinearLayoutView = null;
  }
}
