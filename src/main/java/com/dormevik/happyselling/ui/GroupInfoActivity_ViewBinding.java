/*
 * Binds GroupInfoActivity's view fields to the views in its layout and routes clicks on the group
 * size, the bottom button and the right icon to the activity's single onClick. The constructor
 * finds each required view by id, casts it to the field's type, and keeps the three clickable
 * views so unbind can later detach their listeners; unbind clears every field and may run only
 * once.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.widget.CircleImageView;
import com.dormevik.happyselling.widget.SwitchView;

public class GroupInfoActivity_ViewBinding implements Unbinder {
  private GroupInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener from the tv_group_size view.
   */
  private View view2131298033;

  private View view2131298235;

  private View view2131297040;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's layout
   * are found.
   */
  @UiThread
  public GroupInfoActivity_ViewBinding(GroupInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupInfoActivity_ViewBinding(final GroupInfoActivity target, View source) {
    this.target = target;

    View view;
    target.iv_group_head = Utils.findRequiredViewAsType(source, R.id.iv_group_head, "field 'iv_group_head'", CircleImageView.class);
    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.tv_create_date = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tv_create_date'", TextView.class);
    target.tv_group_intr = Utils.findRequiredViewAsType(source, R.id.tv_group_intr, "field 'tv_group_intr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_group_size, "field 'tv_group_size' and method 'onClick'");
    target.tv_group_size = Utils.castView(view, R.id.tv_group_size, "field 'tv_group_size'", TextView.class);
    view2131298033 = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a double tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_red_bottom, "field 'tv_red_bottom' and method 'onClick'");
    target.tv_red_bottom = Utils.castView(view, R.id.tv_red_bottom, "field 'tv_red_bottom'", TextView.class);
    view2131298235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sv_group_hide = Utils.findRequiredViewAsType(source, R.id.sv_group_hide, "field 'sv_group_hide'", SwitchView.class);
    target.member_layout = Utils.findRequiredViewAsType(source, R.id.member_layout, "field 'member_layout'", LinearLayout.class);
    target.ll_hide = Utils.findRequiredViewAsType(source, R.id.ll_hide, "field 'll_hide'", LinearLayout.class);
    target.tv_hide = Utils.findRequiredViewAsType(source, R.id.tv_hide, "field 'tv_hide'", TextView.class);
    target.redLayout = Utils.findRequiredViewAsType(source, R.id.redLayout, "field 'redLayout'", RelativeLayout.class);
    // iv_right_icon has no field here; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_right_icon, "method 'onClick'");
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second call, since target is nulled on the first; nulling every field and
    // listener drops all references back to the activity.
    GroupInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_group_head = null;
    target.tv_group_name = null;
    target.tv_create_date = null;
    target.tv_group_intr = null;
    target.tv_group_size = null;
    target.tv_red_bottom = null;
    target.sv_group_hide = null;
    target.member_layout = null;
    target.ll_hide = null;
    target.tv_hide = null;
    target.redLayout = null;

    view2131298033.setOnClickListener(null);
    view2131298033 = null;
    view2131298235.setOnClickListener(null);
    view2131298235 = null;
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
  }
}
