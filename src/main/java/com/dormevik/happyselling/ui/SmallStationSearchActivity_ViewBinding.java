/*
 * Connects SmallStationSearchActivity's four @BindView fields to their views and later disconnects
 * them. The one-argument constructor searches the activity's decor view, and the two-argument
 * constructor searches any given root. Each field is looked up by id and type-checked through
 * Utils.findRequiredViewAsType. unbind nulls the same fields and the stored target, so a second
 * call throws IllegalStateException.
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

public class SmallStationSearchActivity_ViewBinding implements Unbinder {
  private SmallStationSearchActivity target;

  @UiThread
  public SmallStationSearchActivity_ViewBinding(SmallStationSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmallStationSearchActivity_ViewBinding(SmallStationSearchActivity target, View source) {
    this.target = target;

    // Each lookup names its field, and that name appears in the error raised when the view is
    // missing or has another type.
    target.smallStationSearch_list = Utils.findRequiredViewAsType(source, R.id.smallStationSearch_list, "field 'smallStationSearch_list'", XRecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_small_search, "field 'et_search'", EditText.class);
    target.tv_search_count = Utils.findRequiredViewAsType(source, R.id.tv_search_count, "field 'tv_search_count'", TextView.class);
    target.iv_false = Utils.findRequiredViewAsType(source, R.id.iv_false, "field 'iv_false'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallStationSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smallStationSearch_list = null;
    target.et_search = null;
    target.tv_search_count = null;
    target.iv_false = null;
  }
}
