/*
 * Binds FriendDetailActivity's eight view fields from a source view and routes clicks on the right
 * icon to target.onClick. The one-argument constructor uses the activity window's decor view as
 * the source. unbind nulls every field, detaches the click listener, and throws
 * IllegalStateException if called a second time.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.widget.RoundImageView;

public class FriendDetailActivity_ViewBinding implements Unbinder {
  private FriendDetailActivity target;

  /**
   * Keeps the icon view itself so unbind can remove its listener after the target's field has been
   * nulled.
   */
  private View iv_right_icon_view;

  @UiThread
  public FriendDetailActivity_ViewBinding(FriendDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendDetailActivity_ViewBinding(final FriendDetailActivity target, View source) {
    this.target = target;

    target.tv_red_bottom = Utils.findRequiredViewAsType(source, R.id.tv_red_bottom, "field 'tv_red_bottom'", TextView.class);
    target.iv_friend_head_img = Utils.findRequiredViewAsType(source, R.id.iv_friend_head_img, "field 'iv_friend_head_img'", RoundImageView.class);
    target.tv_friend_name = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tv_friend_name'", TextView.class);
    target.tv_friend_company = Utils.findRequiredViewAsType(source, R.id.tv_friend_company, "field 'tv_friend_company'", TextView.class);
    target.tv_friend_cell = Utils.findRequiredViewAsType(source, R.id.tv_friend_cell, "field 'tv_friend_cell'", TextView.class);
    // The icon needs both a field and a click method, so the view is looked up once and then cast
    // for the field.
    View view = Utils.findRequiredView(source, R.id.iv_right_icon, "field 'iv_right_icon' and method 'onClick'");
    target.iv_right_icon = Utils.castView(view, R.id.iv_right_icon, "field 'iv_right_icon'", ImageView.class);
    iv_right_icon_view = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // gray_line is a plain View, so no type cast is needed.
    target.gray_line = Utils.findRequiredView(source, R.id.gray_line, "field 'gray_line'");
    target.red_layout = Utils.findRequiredViewAsType(source, R.id.red_layout, "field 'red_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_red_bottom = null;
    target.iv_friend_head_img = null;
    target.tv_friend_name = null;
    target.tv_friend_company = null;
    target.tv_friend_cell = null;
    target.iv_right_icon = null;
    target.gray_line = null;
    target.red_layout = null;

    // Detaching the listener stops later clicks from calling into an activity whose bindings are
    // cleared.
    iv_right_icon_view.setOnClickListener(null);
    iv_right_icon_view = null;
  }
}
