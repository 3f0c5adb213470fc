/*
 * Looks up five views by id and stores them in the matching fields of a YunPanFileChoiceActivity,
 * then clears them again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType puts the quoted field description in its error when a view is missing or
 * of the wrong type.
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

public class YunPanFileChoiceActivity_ViewBinding implements Unbinder {
  private YunPanFileChoiceActivity target;

  @UiThread
  public YunPanFileChoiceActivity_ViewBinding(YunPanFileChoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YunPanFileChoiceActivity_ViewBinding(YunPanFileChoiceActivity target, View source) {
    this.target = target;

    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightTextView'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler, "field 'xRecyclerView'", XRecyclerView.class);
    target.fileCategoryTextView = Utils.findRequiredViewAsType(source, R.id.tv_file_category, "field 'fileCategoryTextView'", TextView.class);
    target.fileAllTextView = Utils.findRequiredViewAsType(source, R.id.tv_file_all, "field 'fileAllTextView'", TextView.class);
    target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'noDataTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YunPanFileChoiceActivity target = this.target;
    // A second unbind throws, because the first one sets target to null; after the first call, all
    // five view fields on the activity are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTextView = null;
    target.xRecyclerView = null;
    target.fileCategoryTextView = null;
    target.fileAllTextView = null;
    target.noDataTextView = null;
  }
}
