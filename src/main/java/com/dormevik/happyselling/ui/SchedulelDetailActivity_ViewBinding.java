/*
 * Attaches SchedulelDetailActivity's annotated fields to views in its layout and sends clicks on
 * the right icon and the send button to the activity's onClick. Each lookup throws if its id is
 * absent, so the layout must contain all twelve views. The two clickable views are also kept in
 * this binding's own fields, because unbind needs them to remove the listeners after the
 * activity's fields have been cleared. unbind may be called only once.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class SchedulelDetailActivity_ViewBinding implements Unbinder {
  private SchedulelDetailActivity target;

  /**
   * Holds the right icon view so that unbind can remove its click listener.
   */
  private View view2131297040;

  /**
   * Holds the send button view so that unbind can remove its click listener.
   */
  private View view2131296370;

  @UiThread
  public SchedulelDetailActivity_ViewBinding(SchedulelDetailActivity target) {
    // Searches the decor view, so this must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchedulelDetailActivity_ViewBinding(final SchedulelDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_right_icon, "field 'rightImageView' and method 'onClick'");
    target.rightImageView = Utils.castView(view, R.id.iv_right_icon, "field 'rightImageView'", ImageView.class);
    view2131297040 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after one already handled, so
    // a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvScheduleTitle = Utils.findRequiredViewAsType(source, R.id.tv_schedule_title, "field 'tvScheduleTitle'", TextView.class);
    target.ivScheduleHead = Utils.findRequiredViewAsType(source, R.id.iv_schedule_head, "field 'ivScheduleHead'", ImageView.class);
    target.tvScheduleName = Utils.findRequiredViewAsType(source, R.id.tv_schedule_name, "field 'tvScheduleName'", TextView.class);
    target.tvShowOrHit = Utils.findRequiredViewAsType(source, R.id.tv_show_or_hit, "field 'tvShowOrHit'", TextView.class);
    target.idStickynavlayoutHeader = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_header, "field 'idStickynavlayoutHeader'", LinearLayout.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_nav, "field 'tab_layout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_content, "field 'viewpager'", ViewPager.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.layout_join_topic, "field 'll_comment'", LinearLayout.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_editText, "field 'editText'", EditText.class);
    // Looked up once as a plain View, so the same object is both cast into sendButton and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'sendButton' and method 'onClick'");
    target.sendButton = Utils.castView(view, R.id.btn_send, "field 'sendButton'", Button.class);
    view2131296370 = view;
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
    SchedulelDetailActivity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightImageView = null;
    target.tvScheduleTitle = null;
    target.ivScheduleHead = null;
    target.tvScheduleName = null;
    target.tvShowOrHit = null;
    target.idStickynavlayoutHeader = null;
    target.tab_layout = null;
    target.viewpager = null;
    target.ll_comment = null;
    target.tvLine = null;
    target.editText = null;
    target.sendButton = null;

    // Listeners are removed through the held views, because the activity's own fields were set to
    // null above.
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
  }
}
