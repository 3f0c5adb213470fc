/*
 * Binds five views of the card search group screen into CardSearchGroupActivity fields and nulls
 * them on unbind. Lookups start at the given root, or at the window's decor view for the
 * single-argument constructor. Each lookup fails with an exception if the id is missing or the
 * view has the wrong type.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class CardSearchGroupActivity_ViewBinding implements Unbinder {
  private CardSearchGroupActivity target;

  @UiThread
  public CardSearchGroupActivity_ViewBinding(CardSearchGroupActivity target) {
    // Delegates with the decor view so every lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardSearchGroupActivity_ViewBinding(CardSearchGroupActivity target, View source) {
    this.target = target;

    target.leftImageView = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftImageView'", ImageView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEditText'", EditText.class);
    target.deleteImageView = Utils.findRequiredViewAsType(source, R.id.iv_false, "field 'deleteImageView'", ImageView.class);
    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'numberTextView'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler_view_list, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardSearchGroupActivity target = this.target;
    // A repeated unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields that the constructor set.
    target.leftImageView = null;
    target.searchEditText = null;
    target.deleteImageView = null;
    target.numberTextView = null;
    target.xRecyclerView = null;
  }
}
