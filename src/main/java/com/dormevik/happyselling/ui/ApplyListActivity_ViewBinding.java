/*
 * Generated ButterKnife binder that finds ApplyListActivity's five bound views by id and assigns
 * them to its fields, then clears them on unbind. Each lookup goes through findRequiredViewAsType,
 * which throws when a view is missing or has the wrong type.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class ApplyListActivity_ViewBinding implements Unbinder {
  private ApplyListActivity target;

  @UiThread
  public ApplyListActivity_ViewBinding(ApplyListActivity target) {
    // Defaults the lookup root to the activity's decor view, so the ids are searched across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyListActivity_ViewBinding(ApplyListActivity target, View source) {
    this.target = target;

    target.ll_has_data = Utils.findRequiredViewAsType(source, R.id.ll_has_data, "field 'll_has_data'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.iv_right_icon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'iv_right_icon'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyListActivity target = this.target;
    // Clearing the target first makes a second unbind call fail here instead of running the field
    // resets again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_has_data = null;
    target.ll_no_data = null;
    target.iv_right_icon = null;
    target.viewpager = null;
    target.tab_layout = null;
  }
}
