/*
 * Binds LogPersonSearchActivity's recycler, search field, clear icon and match-count text from a
 * source view, by default the activity's decor view, and nulls each on unbind. Each
 * findRequiredViewAsType call fails if the id is absent from the layout or the view has another
 * type, and the quoted field name goes into that error. unbind clears the target first, so calling
 * it twice throws.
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

public class LogPersonSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were set; unbind sets it to null.
   */
  private LogPersonSearchActivity target;

  @UiThread
  public LogPersonSearchActivity_ViewBinding(LogPersonSearchActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogPersonSearchActivity_ViewBinding(LogPersonSearchActivity target, View source) {
    this.target = target;

    target.xReyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler, "field 'xReyclerView'", XRecyclerView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEditText'", EditText.class);
    target.deletImageView = Utils.findRequiredViewAsType(source, R.id.iv_false, "field 'deletImageView'", ImageView.class);
    target.searchCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_search_count_text, "field 'searchCountTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogPersonSearchActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.xReyclerView = null;
    target.searchEditText = null;
    target.deletImageView = null;
    target.searchCountTextView = null;
  }
}
