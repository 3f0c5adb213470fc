/*
 * Binds the alert activity's XRecyclerView field from its view tree and clears it on unbind.
 * Without an explicit source, the window's decor view is searched. The lookup fails when the id is
 * missing or the view is not an XRecyclerView. unbind nulls target first, so a second call throws.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class CommunityAlertActivity_ViewBinding implements Unbinder {
  private CommunityAlertActivity target;

  @UiThread
  public CommunityAlertActivity_ViewBinding(CommunityAlertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityAlertActivity_ViewBinding(CommunityAlertActivity target, View source) {
    this.target = target;

    target.xl_alert_list = Utils.findRequiredViewAsType(source, R.id.xl_alert_list, "field 'xl_alert_list'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAlertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xl_alert_list = null;
  }
}
