/*
 * Binds the recycler, search box, clear icon and count label of the product search screen to the
 * activity's fields by view id, and nulls them on unbind.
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

public class OrderProductSearchActivity_ViewBinding implements Unbinder {

    private OrderProductSearchActivity target;

    @UiThread
    public OrderProductSearchActivity_ViewBinding(OrderProductSearchActivity target) {
        // The window's decor view serves as the search root, so this needs the layout to be
        // inflated first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderProductSearchActivity_ViewBinding(OrderProductSearchActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the expected class.
        target.xReyclerView= Utils.findRequiredViewAsType(source,
                R.id.xr_recycler, "field 'xReyclerView'", XRecyclerView.class);
        target.searchEditText=Utils.findRequiredViewAsType(source,
                R.id.et_search, "field 'searchEditText'", EditText.class);
        target.deletImageView= Utils.findRequiredViewAsType(source,
                R.id.iv_false, "field 'deletImageView'", ImageView.class);
       target.searchCountTextView= Utils.findRequiredViewAsType(source,
                R.id.tv_search_count_text, "field 'searchCountTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        OrderProductSearchActivity target = this.target;
        // Calling unbind a second time reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, which marks the bindings as released.
        this.target = null;

        target.xReyclerView=null;
        target.searchEditText=null;
        target.deletImageView=null;
        target.searchCountTextView=null;
    }
}
