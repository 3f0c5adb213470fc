/*
 * Connects ArticleSearchActivity to its layout: the constructor looks up each annotated view by
 * id, casts it, and stores it in the activity's field. It also routes clicks on delete_words to
 * the activity's onClick through a debouncing listener. unbind clears the stored fields and the
 * listener, and can be called only once.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class ArticleSearchActivity_ViewBinding implements Unbinder {
  private ArticleSearchActivity target;

  /**
   * Holds the delete_words view so unbind can detach its click listener.
   */
  private View view2131296525;

  @UiThread
  public ArticleSearchActivity_ViewBinding(ArticleSearchActivity target) {
    // Without an explicit source view, lookups run against the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleSearchActivity_ViewBinding(final ArticleSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the given description if the id is missing or has the wrong type.
    target.search_text = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'search_text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_words, "field 'delete_words' and method 'onClick'");
    target.delete_words = Utils.castView(view, R.id.delete_words, "field 'delete_words'", ImageView.class);
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.search_count = Utils.findRequiredViewAsType(source, R.id.search_count, "field 'search_count'", TextView.class);
    target.no_data_state = Utils.findRequiredViewAsType(source, R.id.no_data_state, "field 'no_data_state'", TextView.class);
    target.article_search_result = Utils.findRequiredViewAsType(source, R.id.article_search_result, "field 'article_search_result'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleSearchActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_text = null;
    target.delete_words = null;
    target.search_count = null;
    target.no_data_state = null;
    target.article_search_result = null;

    view2131296525.setOnClickListener(null);
    view2131296525 = null;
  }
}
