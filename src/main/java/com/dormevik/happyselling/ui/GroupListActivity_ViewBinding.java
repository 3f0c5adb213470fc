/*
 * Wires GroupListActivity's annotated view fields to views found under a root view and sends
 * clicks on the right-hand icon to its onClick. unbind reverses both. The one-argument constructor
 * uses the window's decor view as that root.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.widget.NoScrollListView;

public class GroupListActivity_ViewBinding implements Unbinder {
  private GroupListActivity target;

  /**
   * Kept so that unbind can detach the click listener from the icon view.
   */
  private View view2131297040;

  @UiThread
  public GroupListActivity_ViewBinding(GroupListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupListActivity_ViewBinding(final GroupListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type.
    target.group_created = Utils.findRequiredViewAsType(source, R.id.group_created, "field 'group_created'", NoScrollListView.class);
    target.group_joined = Utils.findRequiredViewAsType(source, R.id.group_joined, "field 'group_joined'", NoScrollListView.class);
    target.no_data_state = Utils.findRequiredViewAsType(source, R.id.no_data_state, "field 'no_data_state'", TextView.class);
    target.group_layout = Utils.findRequiredViewAsType(source, R.id.group_lin, "field 'group_layout'", LinearLayout.class);
    target.text_created = Utils.findRequiredViewAsType(source, R.id.text_created, "field 'text_created'", TextView.class);
    target.text_joined = Utils.findRequiredViewAsType(source, R.id.text_joined, "field 'text_joined'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_icon, "method 'onClick'");
    view2131297040 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before it calls doClick.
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
    GroupListActivity target = this.target;
    // Nulling target on the first call makes any second unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group_created = null;
    target.group_joined = null;
    target.no_data_state = null;
    target.group_layout = null;
    target.text_created = null;
    target.text_joined = null;

    view2131297040.setOnClickListener(null);
    view2131297040 = null;
  }
}
