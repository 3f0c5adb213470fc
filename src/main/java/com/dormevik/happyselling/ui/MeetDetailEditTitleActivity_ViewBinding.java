/*
 * Connects the five view fields of MeetDetailEditTitleActivity to views looked up by id under a
 * root view, and sets them back to null on unbind.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class MeetDetailEditTitleActivity_ViewBinding implements Unbinder {
  private MeetDetailEditTitleActivity target;

  @UiThread
  public MeetDetailEditTitleActivity_ViewBinding(MeetDetailEditTitleActivity target) {
    // With no root given, the lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetDetailEditTitleActivity_ViewBinding(MeetDetailEditTitleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view is not of the given type.
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightTextView'", TextView.class);
    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'numberTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.addViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_add_view, "field 'addViewLinearLayout'", LinearLayout.class);
    target.addViewLineTextView = Utils.findRequiredViewAsType(source, R.id.tv_add_view_line, "field 'addViewLineTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetDetailEditTitleActivity target = this.target;
    // A second unbind throws. target is cleared before the fields, so a repeat call always reaches
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTextView = null;
    target.numberTextView = null;
    target.mRecyclerView = null;
    target.addViewLinearLayout = null;
    target.addViewLineTextView = null;
  }
}
