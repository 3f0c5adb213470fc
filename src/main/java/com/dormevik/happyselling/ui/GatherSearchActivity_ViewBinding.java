/*
 * Binds four views of GatherSearchActivity by id: the recycler view, search box, clear icon and
 * count label. unbind nulls all four again, and throws if called a second time.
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

public class GatherSearchActivity_ViewBinding implements Unbinder {
  private GatherSearchActivity target;

  @UiThread
  public GatherSearchActivity_ViewBinding(GatherSearchActivity target) {
    // Uses the window's decor view as the search root for all ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatherSearchActivity_ViewBinding(GatherSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing or the view has another type, naming the
    // field.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEditText'", EditText.class);
    target.falseImageView = Utils.findRequiredViewAsType(source, R.id.iv_false, "field 'falseImageView'", ImageView.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.tv_search_count, "field 'countTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GatherSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind fail fast.
    this.target = null;

    // Nulling the fields leaves the activity no references to views after unbind.
    target.xrecyclerview = null;
    target.searchEditText = null;
    target.falseImageView = null;
    target.countTextView = null;
  }
}
