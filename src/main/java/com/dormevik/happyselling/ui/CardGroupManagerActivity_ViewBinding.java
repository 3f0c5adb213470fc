/*
 * Looks up the parent layout and the new-group text view under a root view (the decor view when
 * only the activity is given) and assigns them to the activity; unbind sets both fields to null.
 * findRequiredViewAsType fails at once if either view is absent or of another type.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class CardGroupManagerActivity_ViewBinding implements Unbinder {
  private CardGroupManagerActivity target;

  @UiThread
  public CardGroupManagerActivity_ViewBinding(CardGroupManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardGroupManagerActivity_ViewBinding(CardGroupManagerActivity target, View source) {
    this.target = target;

    target.parentlayout = Utils.findRequiredViewAsType(source, R.id.ll_card_group_manager_parent, "field 'parentlayout'", LinearLayout.class);
    target.newGroupTextView = Utils.findRequiredViewAsType(source, R.id.tv_group_manager, "field 'newGroupTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardGroupManagerActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentlayout = null;
    target.newGroupTextView = null;
  }
}
