/*
 * Connects an activity's list view and right-hand image view to its fields, and clears them again
 * later. The one-argument constructor searches the window's decor view. Each Butter Knife lookup
 * fails when the id is missing or the view has another type. unbind nulls target before it clears
 * the fields, so it works once only.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class CommunicateSummaryListActivity_ViewBinding implements Unbinder {
  private CommunicateSummaryListActivity target;

  @UiThread
  public CommunicateSummaryListActivity_ViewBinding(CommunicateSummaryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunicateSummaryListActivity_ViewBinding(CommunicateSummaryListActivity target,
      View source) {
    this.target = target;

    target.lv_communicate = Utils.findRequiredViewAsType(source, R.id.lv_communicate, "field 'lv_communicate'", ListView.class);
    target.iv_right_icon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'iv_right_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunicateSummaryListActivity target = this.target;
    // A null target means an earlier unbind already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_communicate = null;
    target.iv_right_icon = null;
  }
}
