/*
 * ButterKnife view binding for DayMeetingActivity: it looks up the right-hand icon, the tab layout
 * and the view pager under the decor view or a given root and assigns them to the activity's
 * fields. unbind clears them once.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class DayMeetingActivity_ViewBinding implements Unbinder {
  private DayMeetingActivity target;

  @UiThread
  public DayMeetingActivity_ViewBinding(DayMeetingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayMeetingActivity_ViewBinding(DayMeetingActivity target, View source) {
    this.target = target;

    // Field names differ from the layout ids, so the quoted field name is what appears in a
    // missing-view error.
    target.rightImageView = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'rightImageView'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.vp_view_page, "field 'viewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayMeetingActivity target = this.target;
    // Once target is cleared, any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightImageView = null;
    target.tabLayout = null;
    target.viewPage = null;
  }
}
