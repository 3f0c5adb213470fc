/*
 * Connects CardCopyActivity's views and click handling through Butterknife. The constructor looks
 * up each required view by id under source, stores it in the activity's field, and sends clicks on
 * both checkboxes and right_text to target.onClick through a DebouncingOnClickListener. The
 * clickable views are also kept here, so unbind can detach their listeners and clear the
 * activity's fields. unbind works once; a second call throws.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class CardCopyActivity_ViewBinding implements Unbinder {
  private CardCopyActivity target;

  /**
   * Kept only so unbind can remove the click listeners it set.
   */
  private View checkboxBaseInfoView;
  private View checkboxLinkView;
  private View rightTextView;

  @UiThread
  public CardCopyActivity_ViewBinding(CardCopyActivity target) {
    // With the window's decor view as the root, ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardCopyActivity_ViewBinding(final CardCopyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names both the field and the
    // method so the error points to them.
    view = Utils.findRequiredView(source, R.id.checkbox_base_info, "field 'checkBox' and method 'onClick'");
    target.checkBox = Utils.castView(view, R.id.checkbox_base_info, "field 'checkBox'", CheckBox.class);
    checkboxBaseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_link, "field 'checkbox_link' and method 'onClick'");
    target.checkbox_link = Utils.castView(view, R.id.checkbox_link, "field 'checkbox_link'", CheckBox.class);
    checkboxLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_article = Utils.findRequiredViewAsType(source, R.id.lv_article, "field 'lv_article'", ListView.class);
    target.tv_choice_num = Utils.findRequiredViewAsType(source, R.id.tv_choice_num, "field 'tv_choice_num'", TextView.class);
    target.l_link = Utils.findRequiredViewAsType(source, R.id.l_link, "field 'l_link'", LinearLayout.class);
    // right_text has no field on the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onClick'");
    rightTextView = view;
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
    CardCopyActivity target = this.target;
    // A null target means unbind already ran; target is cleared before anything else so a repeat
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.checkbox_link = null;
    target.lv_article = null;
    target.tv_choice_num = null;
    target.l_link = null;

    checkboxBaseInfoView.setOnClickListener(null);
    checkboxBaseInfoView = null;
    checkboxLinkView.setOnClickListener(null);
    checkboxLinkView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
