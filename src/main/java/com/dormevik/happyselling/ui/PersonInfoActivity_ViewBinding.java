/*
 * Looks up each of the activity's views by resource id under a root view and stores it in the
 * activity's fields, then puts click listeners on five views, and every listener forwards to the
 * activity's single onClick(View). Every lookup is required and throws when an id is missing or
 * the view has another type, so the layout must already contain all of these views. unbind
 * reverses the work: it drops the activity reference, nulls each bound field and detaches the five
 * listeners, and it may run only once per binding.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.widget.RoundImageView;

import lecho.lib.hellocharts.view.PieChartView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private PersonInfoActivity target;

    /**
     * These five fields keep the clickable views so unbind can detach their listeners; three of
     * those views have no field on the activity, so this is the only reference to them.
     */
    private View view2131297941;
    private View view2131297815;
    private View view2131297133;
    private View view2131297549;
    private View view2131297040;

    @UiThread
    public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the raw lookup result before the cast to a
        // field type and before it is saved for unbind.
        View view;
        target.user_head_img = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'user_head_img'", RoundImageView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
        target.tv_dymic_size = Utils.findRequiredViewAsType(source, R.id.tv_dymic_size, "field 'tv_dymic_size'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_work_date = Utils.findRequiredViewAsType(source, R.id.tv_work_date, "field 'tv_work_date'", TextView.class);
        // The description names both the field and the method, so a failed lookup reports which
        // binding needed this id.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
        target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        view2131297941 = view;
        // The debouncing listener ignores further clicks on debounced views until the re-enable
        // step it posts to the main thread has run, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same method, so onClick has to tell the views apart
                // by the id of p0.
                target.onClick(p0);
            }
        });
        target.user_status_pie = Utils.findRequiredViewAsType(source, R.id.user_status_pie, "field 'user_status_pie'", PieChartView.class);
        target.tv_customer_size = Utils.findRequiredViewAsType(source, R.id.tv_customer_size, "field 'tv_customer_size'", TextView.class);
        target.tv_new_customer_size = Utils.findRequiredViewAsType(source, R.id.tv_new_customer_size, "field 'tv_new_customer_size'", TextView.class);
        target.tv_order_size = Utils.findRequiredViewAsType(source, R.id.tv_order_size, "field 'tv_order_size'", TextView.class);
        target.tv_sale_money = Utils.findRequiredViewAsType(source, R.id.tv_sale_money, "field 'tv_sale_money'", TextView.class);
        target.pb_goal = Utils.findRequiredViewAsType(source, R.id.pb_goal, "field 'pb_goal'", ProgressBar.class);
        target.tv_goal_done = Utils.findRequiredViewAsType(source, R.id.tv_goal_done, "field 'tv_goal_done'", TextView.class);
        target.tv_goal_undone = Utils.findRequiredViewAsType(source, R.id.tv_goal_undone, "field 'tv_goal_undone'", TextView.class);
        target.pb_order = Utils.findRequiredViewAsType(source, R.id.pb_order, "field 'pb_order'", ProgressBar.class);
        target.tv_order_done = Utils.findRequiredViewAsType(source, R.id.tv_order_done, "field 'tv_order_done'", TextView.class);
        target.tv_order_undone = Utils.findRequiredViewAsType(source, R.id.tv_order_undone, "field 'tv_order_undone'", TextView.class);
        target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
        target.tv_company_community = Utils.findRequiredViewAsType(source, R.id.tv_company_community, "field 'tv_company_community'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_friend, "field 'tv_add_friend' and method 'onClick'");
        target.tv_add_friend = Utils.castView(view, R.id.tv_add_friend, "field 'tv_add_friend'", TextView.class);
        view2131297815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_person_info = Utils.findRequiredViewAsType(source, R.id.ll_person_info, "field 'll_person_info'", LinearLayout.class);
        // Only a click handler is bound here; the activity has no field for this view, so the
        // description names only the method.
        view = Utils.findRequiredView(source, R.id.layout_my_dynamic, "method 'onClick'");
        view2131297133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_text, "method 'onClick'");
        view2131297549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right_icon, "method 'onClick'");
        view2131297040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local first, so its fields can still be cleared after this.target
        // is nulled.
        PersonInfoActivity target = this.target;
        // A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views even if the activity is kept longer than its view
        // hierarchy.
        target.user_head_img = null;
        target.tv_user_name = null;
        target.tv_company_name = null;
        target.tv_dymic_size = null;
        target.tv_phone = null;
        target.tv_work_date = null;
        target.tv_date = null;
        target.user_status_pie = null;
        target.tv_customer_size = null;
        target.tv_new_customer_size = null;
        target.tv_order_size = null;
        target.tv_sale_money = null;
        target.pb_goal = null;
        target.tv_goal_done = null;
        target.tv_goal_undone = null;
        target.pb_order = null;
        target.tv_order_done = null;
        target.tv_order_undone = null;
        target.tv_card = null;
        target.tv_company_community = null;
        target.tv_add_friend = null;
        target.ll_person_info = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous listener.
        view2131297941.setOnClickListener(null);
        view2131297941 = null;
        view2131297815.setOnClickListener(null);
        view2131297815 = null;
        view2131297133.setOnClickListener(null);
        view2131297133 = null;
        view2131297549.setOnClickListener(null);
        view2131297549 = null;
        view2131297040.setOnClickListener(null);
        view2131297040 = null;
    }
}
