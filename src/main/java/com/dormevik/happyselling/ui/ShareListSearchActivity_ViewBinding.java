/*
 * Connects the search screen's view fields to views found by id, routes clicks on iv_clear to
 * clear, and undoes all of it in unbind. Each required lookup throws if its view is missing or of
 * the wrong type, and the quoted field text is used in the error message.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class ShareListSearchActivity_ViewBinding implements Unbinder {
  private ShareListSearchActivity target;

  /**
   * The clear button is kept here so unbind can detach its click listener.
   */
  private View view2131296963;

  @UiThread
  public ShareListSearchActivity_ViewBinding(ShareListSearchActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareListSearchActivity_ViewBinding(final ShareListSearchActivity target, View source) {
    this.target = target;

    View view;
    target.et_search_word = Utils.findRequiredViewAsType(source, R.id.et_search_word, "field 'et_search_word'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'clear'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    view2131296963 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear(p0);
      }
    });
    target.tv_search_count = Utils.findRequiredViewAsType(source, R.id.tv_search_count, "field 'tv_search_count'", TextView.class);
    target.friend_search_result = Utils.findRequiredViewAsType(source, R.id.friend_search_result, "field 'friend_search_result'", ListView.class);
    target.no_data_state = Utils.findRequiredViewAsType(source, R.id.no_data_state, "field 'no_data_state'", TextView.class);
  }

  /**
   * Can only run once; a second call finds target null and throws. Nulling the fields and removing
   * the listener lets the activity be released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareListSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search_word = null;
    target.iv_clear = null;
    target.tv_search_count = null;
    target.friend_search_result = null;
    target.no_data_state = null;

    view2131296963.setOnClickListener(null);
    view2131296963 = null;
  }
}
