/*
 * Finds the query-card screen's nine views by id under a root view and stores them in the
 * activity's fields. No listeners are attached, so unbind only has to drop the activity reference
 * and null those fields.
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

public class QueryCardActivity_ViewBinding implements Unbinder {
    private QueryCardActivity target;

    @UiThread
    public QueryCardActivity_ViewBinding(QueryCardActivity target) {
        // Looks views up under the window's decor view, so the layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QueryCardActivity_ViewBinding(QueryCardActivity target, View source) {
        // Each lookup throws if its id is absent or the view has another type, so the layout must
        // contain all nine views.
        this.target = target;

        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.numberTextView = Utils.findRequiredViewAsType(source, R.id.tv_customer_number, "field 'numberTextView'", TextView.class);
        target.tv_tisp = Utils.findRequiredViewAsType(source, R.id.tv_tisp, "field 'tv_tisp'", TextView.class);
        target.searchLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_customer_view, "field 'searchLinearLayout'", LinearLayout.class);
        target.layout_search = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
        target.tv_hot_red = Utils.findRequiredViewAsType(source, R.id.tv_hot_red, "field 'tv_hot_red'", TextView.class);
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler, "field 'xRecyclerView'", XRecyclerView.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEditText'", EditText.class);
        target.falseImageView = Utils.findRequiredViewAsType(source, R.id.iv_false, "field 'falseImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QueryCardActivity target = this.target;
        // A second unbind throws; clearing the fields below releases the views even if the
        // activity is kept longer than its layout.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_num = null;
        target.numberTextView = null;
        target.tv_tisp = null;
        target.searchLinearLayout = null;
        target.layout_search = null;
        target.tv_hot_red = null;
        target.xRecyclerView = null;
        target.searchEditText = null;
        target.falseImageView = null;
    }
}
