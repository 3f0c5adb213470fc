/*
 * Connects AddCommunicationSummaryActivity to its layout: the constructor looks up the subject
 * field, content field and photo grid and stores them on the activity. It also routes clicks on
 * right_text to the activity's onClick through a debouncing listener. unbind clears those fields
 * and the listener, and a second unbind throws.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class AddCommunicationSummaryActivity_ViewBinding implements Unbinder {
  private AddCommunicationSummaryActivity target;

  private View rightTextView;

  @UiThread
  public AddCommunicationSummaryActivity_ViewBinding(AddCommunicationSummaryActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCommunicationSummaryActivity_ViewBinding(final AddCommunicationSummaryActivity target,
      View source) {
    this.target = target;

    target.comm_subject = Utils.findRequiredViewAsType(source, R.id.comm_subject, "field 'comm_subject'", EditText.class);
    target.comm_content = Utils.findRequiredViewAsType(source, R.id.comm_content, "field 'comm_content'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.img_grid, "field 'gridView'", GridView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onClick'");
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCommunicationSummaryActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of clearing the bindings
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comm_subject = null;
    target.comm_content = null;
    target.gridView = null;

    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
