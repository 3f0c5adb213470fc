/*
 * Connects ContractFragment's company_list and no_data_state fields to views in the inflated
 * layout, and clears them again on unbind.
 */
package com.dormevik.happyselling.widget.navLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class ContractFragment_ViewBinding implements Unbinder {
  private ContractFragment target;

  @UiThread
  public ContractFragment_ViewBinding(ContractFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or of another type,
    // so a layout without these views fails at bind time.
    target.company_list = Utils.findRequiredViewAsType(source, R.id.company_list, "field 'company_list'", XRecyclerView.class);
    target.no_data_state = Utils.findRequiredViewAsType(source, R.id.no_data_state, "field 'no_data_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractFragment target = this.target;
    // target is nulled before the fields, so a second unbind() throws. Nulling the fields drops
    // the fragment's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.company_list = null;
    target.no_data_state = null;
  }
}
