/*
 * Connects CloudSearchActivity's fields to views in its layout and sends clicks on the cancel text
 * and the clear icon to the activity's onClick, which tells them apart by view id. Every lookup is
 * required, so the constructor has to run after the layout is in place. unbind undoes the wiring
 * and may be called only once.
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

public class CloudSearchActivity_ViewBinding implements Unbinder{
    private CloudSearchActivity target;

    /**
     * These hold the two clickable views so unbind can still remove their listeners after the
     * activity's fields are nulled.
     */
    private View view2131297865;
    private View view2131296963;

    @UiThread
    public CloudSearchActivity_ViewBinding(CloudSearchActivity target) {
        // When only the activity is given, lookups search the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CloudSearchActivity_ViewBinding(final CloudSearchActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has another type, and the field
        // description is used in the error message.
        target.et_collage_name = Utils.findRequiredViewAsType(source, R.id.et_collage_name, "field 'et_collage_name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
        target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        view2131297865 = view;
        // The debouncing listener drops a further click that arrives before the previous one has
        // been handled, so a quick double tap on cancel calls onClick only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lv_result = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'lv_result'", ListView.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
        target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
        view2131296963 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.no_data_state = Utils.findRequiredViewAsType(source, R.id.no_data_state, "field 'no_data_state'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CloudSearchActivity target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.et_collage_name = null;
        target.tv_cancel = null;
        target.lv_result = null;
        target.iv_clear = null;
        target.no_data_state = null;

        // The listeners are removed so these views stop holding the anonymous listeners that
        // reference the activity.
        view2131297865.setOnClickListener(null);
        view2131297865 = null;

        view2131296963.setOnClickListener(null);
        view2131296963 = null;

    }
}
