/*
 * Looks up five views by id in the activity's window and assigns them to the activity's matching
 * fields. It clears those fields again on unbind, and a second unbind throws.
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

public class OrderPaySearchActivity_ViewBinding implements Unbinder {

    /**
     * Kept until unbind. A null value marks the bindings as cleared.
     */
    private OrderPaySearchActivity target;

    @UiThread
    public OrderPaySearchActivity_ViewBinding(OrderPaySearchActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPaySearchActivity_ViewBinding(OrderPaySearchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted field name appears in that error.
        target.xrecyclerview = Utils.findRequiredViewAsType(source,
                R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
        target.searchEditText= Utils.findRequiredViewAsType(source,
                R.id.et_search, "field 'searchEditText'", EditText.class);
        target.falseImageView= Utils.findRequiredViewAsType(source,
                R.id.iv_false, "field 'falseImageView'", ImageView.class);
        target.countTextView= Utils.findRequiredViewAsType(source,
                R.id.tv_search_count, "field 'countTextView'", TextView.class);
        target.search_result_title= Utils.findRequiredViewAsType(source,
                R.id.search_result_title, "field 'search_result_title'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPaySearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so any later unbind call fails on
        // the check above.
        this.target = null;

        target.xrecyclerview=null;
        target.searchEditText=null;
        target.falseImageView=null;
        target.countTextView = null;
        target.search_result_title=null;
    }
}
