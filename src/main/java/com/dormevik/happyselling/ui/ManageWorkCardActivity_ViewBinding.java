/*
 * Links ManageWorkCardActivity to its layout. It looks up the two card lists and sends clicks on
 * right_text to the activity's onClick. unbind clears both fields and detaches the click listener.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.widget.NoScrollListView;
import com.dormevik.happyselling.widget.NoScrollRecyclerView;

public class ManageWorkCardActivity_ViewBinding implements Unbinder {
  private ManageWorkCardActivity target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View rightTextView;

  @UiThread
  public ManageWorkCardActivity_ViewBinding(ManageWorkCardActivity target) {
    // With only the activity given, its window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageWorkCardActivity_ViewBinding(final ManageWorkCardActivity target, View source) {
    this.target = target;

    target.in_use_list = Utils.findRequiredViewAsType(source, R.id.in_use_list, "field 'in_use_list'", NoScrollRecyclerView.class);
    target.more_list = Utils.findRequiredViewAsType(source, R.id.more_list, "field 'more_list'", NoScrollListView.class);
    View view = Utils.findRequiredView(source, R.id.right_text, "method 'onClick'");
    rightTextView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on save does
    // not send the save twice.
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
    ManageWorkCardActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.in_use_list = null;
    target.more_list = null;

    // Removing the listener ends the view's hold on the activity through the click callback.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
