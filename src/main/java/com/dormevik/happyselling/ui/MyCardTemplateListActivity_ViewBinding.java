/*
 * Binds the template list activity's recycler view and empty-state label by id, and clears both on
 * unbind.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

    public class MyCardTemplateListActivity_ViewBinding implements Unbinder {
        private MyCardTemplateListActivity target;
    @UiThread
    public MyCardTemplateListActivity_ViewBinding(MyCardTemplateListActivity target) {
        // Looks up views under the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCardTemplateListActivity_ViewBinding(MyCardTemplateListActivity target, View source) {
        this.target = target;

        // Throws, naming the field, if an id is missing or the view is of the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.template_list, "field 'recyclerView'", XRecyclerView.class);
        target.noDataState = Utils.findRequiredViewAsType(source, R.id.no_data_state, "field 'noDataState'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCardTemplateListActivity target = this.target;
        // A second unbind throws because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.noDataState = null;
    }
}
