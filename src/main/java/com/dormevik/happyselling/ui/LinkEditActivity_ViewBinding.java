/*
 * Connects LinkEditActivity's annotated fields and click handler to its layout: the constructor
 * looks up each required view, stores it in the activity's fields and routes clicks on
 * change_link_img and right_text to onClick through debouncing listeners. unbind reverses this,
 * clearing the fields and listeners, and may be called only once.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class LinkEditActivity_ViewBinding implements Unbinder {
  private LinkEditActivity target;

  private View view2131296396;

  private View view2131297549;

  @UiThread
  public LinkEditActivity_ViewBinding(LinkEditActivity target) {
    // Uses the window's decor view as the search root, so the ids must be in the activity's whole
    // view tree, including the title bar that holds right_text.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkEditActivity_ViewBinding(final LinkEditActivity target, View source) {
    this.target = target;

    View view;
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'iconImg'", ImageView.class);
    // This view is both stored in a field and given a click listener, so it is also kept here for
    // unbind to detach.
    view = Utils.findRequiredView(source, R.id.change_link_img, "field 'changeLinkImg' and method 'onClick'");
    target.changeLinkImg = Utils.castView(view, R.id.change_link_img, "field 'changeLinkImg'", TextView.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linkName = Utils.findRequiredViewAsType(source, R.id.link_name, "field 'linkName'", EditText.class);
    target.linkAddress = Utils.findRequiredViewAsType(source, R.id.link_address, "field 'linkAddress'", EditText.class);
    // right_text gets only a listener, no field assignment, and is still kept here for unbind to
    // detach.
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
    LinkEditActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of running on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImg = null;
    target.changeLinkImg = null;
    target.linkName = null;
    target.linkAddress = null;

    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131297549.setOnClickListener(null);
    view2131297549 = null;
  }
}
