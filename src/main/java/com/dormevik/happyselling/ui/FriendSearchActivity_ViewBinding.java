/*
 * Looks up the search page's views in a root view and stores them in the activity's fields. Taps
 * on the clear icon are routed to clear through a listener that drops rapid repeat taps. unbind
 * reverses all of this: it nulls every bound field, detaches that listener and refuses a second
 * call.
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

public class FriendSearchActivity_ViewBinding implements Unbinder {
  private FriendSearchActivity target;

  private View ivClearView;

  @UiThread
  public FriendSearchActivity_ViewBinding(FriendSearchActivity target) {
    // With no root given, the activity's decor view is searched, so this must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendSearchActivity_ViewBinding(final FriendSearchActivity target, View source) {
    this.target = target;

    View view;
    target.et_search_word = Utils.findRequiredViewAsType(source, R.id.et_search_word, "field 'et_search_word'", EditText.class);
    // One lookup serves both the field and the click handler. The view is kept in ivClearView so
    // unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'clear'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    ivClearView = view;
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

  @Override
  @CallSuper
  public void unbind() {
    FriendSearchActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of touching stale
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search_word = null;
    target.iv_clear = null;
    target.tv_search_count = null;
    target.friend_search_result = null;
    target.no_data_state = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
