/*
 * Binds six views of the card search screen into CardSearchActivity fields and releases them on
 * unbind. The single-argument constructor uses the window's decor view as the lookup root. Each
 * required lookup fails with an exception if its id is missing or the view has another type.
 * unbind drops the target first, so it can succeed only once.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class CardSearchActivity_ViewBinding implements Unbinder {
  private CardSearchActivity target;

  @UiThread
  public CardSearchActivity_ViewBinding(CardSearchActivity target) {
    // Delegates with the decor view so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardSearchActivity_ViewBinding(CardSearchActivity target, View source) {
    this.target = target;

    // The order of lookups does not matter; each one writes a separate field of the target.
    target.leftImageView = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftImageView'", ImageView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'searchLayout'", LinearLayout.class);
    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'numberTextView'", TextView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEditText'", EditText.class);
    target.deleteImageView = Utils.findRequiredViewAsType(source, R.id.iv_false, "field 'deleteImageView'", ImageView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler_view_list, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardSearchActivity target = this.target;
    // Throws on a repeated unbind because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields that the constructor set.
    target.leftImageView = null;
    target.searchLayout = null;
    target.numberTextView = null;
    target.searchEditText = null;
    target.deleteImageView = null;
    target.xRecyclerView = null;
  }
}
