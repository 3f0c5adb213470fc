/*
 * Binds FileSearchActivity's three @BindView fields to the views with matching ids under a source
 * view, and sets them back to null in unbind.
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
import com.dormevik.happyselling.widget.ClearEditText;

public class FileSearchActivity_ViewBinding implements Unbinder {
  private FileSearchActivity target;

  @UiThread
  public FileSearchActivity_ViewBinding(FileSearchActivity target) {
    // The single-argument form uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileSearchActivity_ViewBinding(FileSearchActivity target, View source) {
    this.target = target;

    // The field description is used in the error message when the id is absent or the view has
    // another type.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.et_search_key = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'et_search_key'", ClearEditText.class);
    target.tv_search_count = Utils.findRequiredViewAsType(source, R.id.tv_search_count, "field 'tv_search_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileSearchActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.et_search_key = null;
    target.tv_search_count = null;
  }
}
