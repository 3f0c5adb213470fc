/*
 * Connects LinkInfoActivity's annotated views and its right_text click to the layout. The
 * constructor fills tvLinkNum and img_recyclerview and routes right_text clicks to onClick through
 * a debouncing listener, and unbind clears these exactly once.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class LinkInfoActivity_ViewBinding implements Unbinder {
  private LinkInfoActivity target;

  private View view2131297549;

  @UiThread
  public LinkInfoActivity_ViewBinding(LinkInfoActivity target) {
    // Searches from the window's decor view, so right_text can be found in the title bar as well
    // as in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkInfoActivity_ViewBinding(final LinkInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvLinkNum = Utils.findRequiredViewAsType(source, R.id.tv_link_num, "field 'tvLinkNum'", TextView.class);
    target.img_recyclerview = Utils.findRequiredViewAsType(source, R.id.img_recyclerview, "field 'img_recyclerview'", RecyclerView.class);
    // right_text is looked up only for its click listener and kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onClick'");
    view2131297549 = view;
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
    LinkInfoActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than touch released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLinkNum = null;
    target.img_recyclerview = null;

    view2131297549.setOnClickListener(null);
    view2131297549 = null;
  }
}
