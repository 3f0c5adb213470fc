/*
 * Looks up the search box, the result list and the clear button in a SignSearchAddressActivity's
 * view tree and stores them in its fields. unbind nulls those fields again and throws on a second
 * call.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class SignSearchAddressActivity_ViewBinding implements Unbinder {
  private SignSearchAddressActivity target;

  @UiThread
  public SignSearchAddressActivity_ViewBinding(SignSearchAddressActivity target) {
    // Uses the decor view, so the activity's content view must be set before binding, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignSearchAddressActivity_ViewBinding(SignSearchAddressActivity target, View source) {
    this.target = target;

    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_search_word, "field 'searchEditText'", EditText.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler, "field 'xRecyclerView'", XRecyclerView.class);
    target.clearView = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'clearView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignSearchAddressActivity target = this.target;
    // target is cleared before the fields, so any later unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.xRecyclerView = null;
    target.clearView = null;
  }
}
