/*
 * Binds the card manager screen's views into fields of a CardManagerActivity and clears them
 * again. The constructor looks up fifteen views by id and stores each one straight into a field of
 * the target. unbind later nulls the same fields and drops the target, so the binding can be
 * released only once. Both methods are marked to run on the UI thread.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class CardManagerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards marks the binding as cleared.
   */
  private CardManagerActivity target;

  @UiThread
  public CardManagerActivity_ViewBinding(CardManagerActivity target) {
    // Uses the window's decor view as the root for lookups, so every id must exist in the
    // activity's own window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardManagerActivity_ViewBinding(CardManagerActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view is not of the requested
    // class; the quoted field name goes into that error message.
    target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noDataTextView'", TextView.class);
    target.cardListLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_card_tab_list, "field 'cardListLinearLayout'", LinearLayout.class);
    target.cardGroupLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_card_tab_group, "field 'cardGroupLinearLayout'", LinearLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'searchView'", TextView.class);
    // The title layout field is filled from the view with id ll_customer_list, so renaming that id
    // in the layout breaks this lookup.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.ll_customer_list, "field 'titleView'", LinearLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleTextView'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'rightIcon'", ImageView.class);
    target.cardListTextView = Utils.findRequiredViewAsType(source, R.id.tv_customer_list, "field 'cardListTextView'", TextView.class);
    target.cardGroupTextView = Utils.findRequiredViewAsType(source, R.id.tv_customer_class, "field 'cardGroupTextView'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler_view_search, "field 'xRecyclerView'", XRecyclerView.class);
    target.groupDataListView = Utils.findRequiredViewAsType(source, R.id.lv_card_group_data, "field 'groupDataListView'", ListView.class);
    target.groupManagertextView = Utils.findRequiredViewAsType(source, R.id.tv_group_manager, "field 'groupManagertextView'", TextView.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.tv_card_tab_group_10, "field 'textView10'", TextView.class);
    target.textView30 = Utils.findRequiredViewAsType(source, R.id.tv_card_tab_group_30, "field 'textView30'", TextView.class);
    target.textViewnull = Utils.findRequiredViewAsType(source, R.id.tv_card_tab_group_null, "field 'textViewnull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardManagerActivity target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so unbind can succeed only once.
    this.target = null;

    // Nulls the same set of fields the constructor filled, so the activity stops holding these
    // views.
    target.noDataTextView = null;
    target.cardListLinearLayout = null;
    target.cardGroupLinearLayout = null;
    target.searchView = null;
    target.titleView = null;
    target.titleTextView = null;
    target.rightIcon = null;
    target.cardListTextView = null;
    target.cardGroupTextView = null;
    target.xRecyclerView = null;
    target.groupDataListView = null;
    target.groupManagertextView = null;
    target.textView10 = null;
    target.textView30 = null;
    target.textViewnull = null;
  }
}
