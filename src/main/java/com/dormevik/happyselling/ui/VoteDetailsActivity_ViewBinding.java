/*
 * Binds the activity's @BindView fields: the constructor finds each view by id under a root view,
 * checks its type and assigns it to the matching field. unbind sets all fourteen fields back to
 * null and can run only once per binding.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.widget.MyListView;
import com.dormevik.happyselling.widget.RoundImageView;

/**
 * 投票详情
 *
 */
public class VoteDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private VoteDetailsActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this runs.
   */
  @UiThread
  public VoteDetailsActivity_ViewBinding(VoteDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteDetailsActivity_ViewBinding(VoteDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // expected class; the quoted field name is used in that error message.
    target.user_head_img = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'user_head_img'", RoundImageView.class);
    target.tv_launcher = Utils.findRequiredViewAsType(source, R.id.tv_launcher, "field 'tv_launcher'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    target.iv_picture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'iv_picture'", RoundImageView.class);
    target.tv_vote_style = Utils.findRequiredViewAsType(source, R.id.tv_vote_style, "field 'tv_vote_style'", TextView.class);
    target.tv_vote_count = Utils.findRequiredViewAsType(source, R.id.tv_vote_count, "field 'tv_vote_count'", TextView.class);
    target.lv_select_list = Utils.findRequiredViewAsType(source, R.id.lv_select_list, "field 'lv_select_list'", MyListView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.gv_image = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gv_image'", GridView.class);
    target.ll_gv = Utils.findRequiredViewAsType(source, R.id.ll_gv, "field 'll_gv'", LinearLayout.class);
    target.ll_send = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'll_send'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer refers to the activity
    // once unbind starts.
    this.target = null;

    target.user_head_img = null;
    target.tv_launcher = null;
    target.tv_time = null;
    target.tv_status = null;
    target.tv_topic = null;
    target.iv_picture = null;
    target.tv_vote_style = null;
    target.tv_vote_count = null;
    target.lv_select_list = null;
    target.tv_end_time = null;
    target.tv_send = null;
    target.gv_image = null;
    target.ll_gv = null;
    target.ll_send = null;
  }
}
