/*
 * ButterKnife view binding for CustomerSearchActivity. The constructor finds six required views by
 * id under a root view, by default the window's decor view, and assigns them to the activity's
 * package-visible fields. unbind nulls those fields and the stored target.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class CustomerSearchActivity_ViewBinding implements Unbinder {
  private CustomerSearchActivity target;

  @UiThread
  public CustomerSearchActivity_ViewBinding(CustomerSearchActivity target) {
    // The decor view serves as the search root, so the activity's content view has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerSearchActivity_ViewBinding(CustomerSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is of another type; the string
    // names the field in that error.
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.customer_list = Utils.findRequiredViewAsType(source, R.id.customer_list, "field 'customer_list'", XRecyclerView.class);
    target.ll_customer_tab_list = Utils.findRequiredViewAsType(source, R.id.ll_customer_tab_list, "field 'll_customer_tab_list'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", TextView.class);
    target.tv_search_count = Utils.findRequiredViewAsType(source, R.id.tv_search_count, "field 'tv_search_count'", TextView.class);
    target.iv_false = Utils.findRequiredViewAsType(source, R.id.iv_false, "field 'iv_false'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerSearchActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_search = null;
    target.customer_list = null;
    target.ll_customer_tab_list = null;
    target.et_search = null;
    target.tv_search_count = null;
    target.iv_false = null;
  }
}
