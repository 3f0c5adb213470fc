/*
 * Binds SummaryFragment's list and empty-state text view from its layout into the fragment's
 * fields, and nulls both on unbind. Unbinding twice throws IllegalStateException, since the first
 * call clears the target reference.
 */
package com.dormevik.happyselling.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class SummaryFragment_ViewBinding implements Unbinder {
    private SummaryFragment target;

    @UiThread
    public SummaryFragment_ViewBinding(SummaryFragment target, View source) {
        this.target = target;

        // Each lookup throws with the field name in its message when the id is missing or the view
        // has another type, so both views must exist in the layout.
        target.apply_list = Utils.findRequiredViewAsType(source, R.id.apply_list, "field 'apply_list'", XRecyclerView.class);
        target.no_data_state = Utils.findRequiredViewAsType(source, R.id.no_data_state, "field 'no_data_state'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SummaryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.apply_list = null;
        target.no_data_state = null;
    }
}
