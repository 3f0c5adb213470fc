/*
 * Connects MeetPersonSearchActivity's four annotated view fields to views found by id in a source
 * view. unbind sets those fields back to null.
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

public class MeetPersonSearchActivity_ViewBinding implements Unbinder {
  private MeetPersonSearchActivity target;

  @UiThread
  public MeetPersonSearchActivity_ViewBinding(MeetPersonSearchActivity target) {
    // Looks the views up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetPersonSearchActivity_ViewBinding(MeetPersonSearchActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.xReyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler, "field 'xReyclerView'", XRecyclerView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEditText'", EditText.class);
    target.deletImageView = Utils.findRequiredViewAsType(source, R.id.iv_false, "field 'deletImageView'", ImageView.class);
    target.searchCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_search_count_text, "field 'searchCountTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetPersonSearchActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xReyclerView = null;
    target.searchEditText = null;
    target.deletImageView = null;
    target.searchCountTextView = null;
  }
}
