/*
 * Binds CreateGroupActivity's avatar, name, intro and counter views, and routes clicks on the
 * avatar and on right_text to the activity's onClick. Both clicked views are kept in this object's
 * fields so that unbind can detach their listeners. unbind clears the four fields and both
 * listeners and throws if it is called a second time.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.widget.CircleImageView;

public class CreateGroupActivity_ViewBinding implements Unbinder {
  private CreateGroupActivity target;

  private View view2131297549;

  private View view2131296986;

  @UiThread
  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    // Searches the whole window from its decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_group_head, "field 'iv_group_head' and method 'onClick'");
    target.iv_group_head = Utils.castView(view, R.id.iv_group_head, "field 'iv_group_head'", CircleImageView.class);
    view2131296986 = view;
    // The debouncing listener drops further clicks until the pending one has been handled, so a
    // double tap opens the picker or submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_group_name = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'et_group_name'", EditText.class);
    target.tv_group_intr_size = Utils.findRequiredViewAsType(source, R.id.tv_group_intr_size, "field 'tv_group_intr_size'", TextView.class);
    target.et_group_intr = Utils.findRequiredViewAsType(source, R.id.et_group_intr, "field 'et_group_intr'", EditText.class);
    // right_text is bound only for its click and gets no field; the quoted text appears in the
    // exception thrown if the id is missing.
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
    CreateGroupActivity target = this.target;
    // A second unbind throws here, before it can call setOnClickListener on member views already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_group_head = null;
    target.et_group_name = null;
    target.tv_group_intr_size = null;
    target.et_group_intr = null;

    // Detaching the listeners drops the views' references to the activity that the anonymous
    // listeners captured.
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
    view2131297549.setOnClickListener(null);
    view2131297549 = null;
  }
}
