/*
 * Binds VoteActivity's list and empty-state text from the window's decor view, and sends clicks on
 * right_text to onClick. right_text is not stored on the activity; it is kept here only so unbind
 * can remove its listener. unbind also nulls both bound fields and throws if it is called twice.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class VoteActivity_ViewBinding implements Unbinder {
  private VoteActivity target;

  private View rightTextButton;

  @UiThread
  public VoteActivity_ViewBinding(VoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteActivity_ViewBinding(final VoteActivity target, View source) {
    this.target = target;

    View view;
    target.vote_list = Utils.findRequiredViewAsType(source, R.id.vote_list, "field 'vote_list'", XRecyclerView.class);
    target.no_data_state = Utils.findRequiredViewAsType(source, R.id.no_data_state, "field 'no_data_state'", TextView.class);
    // If the layout has no right_text, this throws with the description "method 'onClick'".
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onClick'");
    rightTextButton = view;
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
    VoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vote_list = null;
    target.no_data_state = null;

    rightTextButton.setOnClickListener(null);
    rightTextButton = null;
  }
}
