/*
 * Binds the work tab fragment's views: it assigns three fields by id and routes clicks on the
 * message icon and the search area to the fragment's onClick. It keeps both clicked views so that
 * unbind can remove their listeners and then null the fields.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.MyXRecyclerView;
import com.dormevik.happyselling.R;

/**
 * 工作页面
 *
 */
public class WorkingTabFragment_ViewBinding implements Unbinder {
  private WorkingTabFragment target;

  /**
   * Kept only so that unbind can detach this listener.
   */
  private View iv_messageView;
  private View rl_searchView;

  @UiThread
  public WorkingTabFragment_ViewBinding(final WorkingTabFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, and castView then checks that it is
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'iv_message' and method 'onClick'");
    target.iv_message = Utils.castView(view, R.id.iv_message, "field 'iv_message'", ImageView.class);
    iv_messageView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the current click has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.avatar_prospect_iv = Utils.findRequiredViewAsType(source, R.id.avatar_prospect_iv, "field 'avatar_prospect_iv'", ImageView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", MyXRecyclerView.class);
    // Only a listener is bound here, with no field, so only the stored view refers to it.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    rl_searchView = view;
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
    WorkingTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_message = null;
    target.avatar_prospect_iv = null;
    target.recycler_view = null;

    // Listeners are removed so the views no longer hold the fragment through the anonymous
    // listeners.
    iv_messageView.setOnClickListener(null);
    iv_messageView = null;
    rl_searchView.setOnClickListener(null);
    rl_searchView = null;
  }
}
