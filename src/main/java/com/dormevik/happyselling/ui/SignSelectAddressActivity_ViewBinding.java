/*
 * Looks up the search label and the result list in a SignSelectAddressActivity's view tree and
 * stores them in its fields. unbind nulls them again and throws if called a second time.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class SignSelectAddressActivity_ViewBinding implements Unbinder {
  private SignSelectAddressActivity target;

  @UiThread
  public SignSelectAddressActivity_ViewBinding(SignSelectAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignSelectAddressActivity_ViewBinding(SignSelectAddressActivity target, View source) {
    this.target = target;

    target.searchTextView = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'searchTextView'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignSelectAddressActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTextView = null;
    target.xRecyclerView = null;
  }
}
