/*
 * Connects the views of ManageFragment's layout to its fields and sends taps on five of them to
 * its onClick, then undoes both in unbind. The constructor looks up each id under the given source
 * view and casts it to the field's type. The five clickable views are also kept in this class's
 * own fields so unbind can detach their listeners. Each tap passes through
 * DebouncingOnClickListener before reaching target.onClick, which receives the tapped view and
 * must tell the sources apart itself.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.widget.MyProgressBar;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

public class ManageFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is set to null by unbind, and that is how a second unbind is
     * detected.
     */
    private ManageFragment target;

    /**
     * Clickable views held for unbind, in this order: tv_use_rate, tv_meeting_count, choose_date,
     * user_status_detail and user_daily_recored_detail.
     */
    private View view2131298362;
    private View view2131298135;
    private View view2131296455;
    private View view2131298399;
    private View view2131298392;


    /**
     * There is no one-argument constructor here, so the caller must supply the root view to
     * search. target is final because each click listener below captures it.
     */
    @UiThread
    public ManageFragment_ViewBinding(final ManageFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or has the wrong type, using the quoted
        // description in the message.
        target.user_status_pie = Utils.findRequiredViewAsType(source, R.id.user_status_pie, "field 'user_status_pie'", PieChartView.class);
        target.mProgress02 = Utils.findRequiredViewAsType(source, R.id.myProgress02, "field 'mProgress02'", MyProgressBar.class);
        target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
        target.textCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'textCount'", TextView.class);
        target.ll_anim = Utils.findRequiredViewAsType(source, R.id.ll_anim, "field 'll_anim'", LinearLayout.class);

        // tv_use_rate is both a field and a click source. It is found once as a View, cast to
        // TextView for the field, and the same View gets the listener.
        view2131298362 = Utils.findRequiredView(source, R.id.tv_use_rate, "field 'tv_use_rate' and method 'onClick'");
        target.tv_use_rate = Utils.castView(view2131298362, R.id.tv_use_rate, "field 'tv_use_rate'", TextView.class);
        // The debouncing listener drops rapid repeat taps before doClick forwards the view to the
        // fragment.
        view2131298362.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // tv_meeting_count follows the same pattern: one lookup gives both the TextView field and
        // the tapped view.
        view2131298135 = Utils.findRequiredView(source, R.id.tv_meeting_count, "field 'tv_meeting_count' and method 'onClick'");
        target.tv_meeting_count = Utils.castView(view2131298135, R.id.tv_meeting_count, "field 'tv_meeting_count'", TextView.class);
        view2131298135.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Chart views from hellocharts: one column chart and four pie charts, all bound without
        // click handling.
        target.columnchart = Utils.findRequiredViewAsType(source, R.id.columnchart, "field 'columnchart'", ColumnChartView.class);
        target.user_status_pie2 = Utils.findRequiredViewAsType(source, R.id.user_status_pie2, "field 'user_status_pie2'", PieChartView.class);
        target.daily_recored_pie = Utils.findRequiredViewAsType(source, R.id.daily_recored_pie, "field 'daily_recored_pie'", PieChartView.class);
        target.daily_recored_pie2 = Utils.findRequiredViewAsType(source, R.id.daily_recored_pie2, "field 'daily_recored_pie2'", PieChartView.class);
        target.search_text = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'search_text'", TextView.class);

        // Eight TextViews bound as plain fields with no listeners.
        target.sign_normal = Utils.findRequiredViewAsType(source, R.id.sign_normal, "field 'sign_normal'", TextView.class);
        target.sign_travel = Utils.findRequiredViewAsType(source, R.id.sign_travel, "field 'sign_travel'", TextView.class);
        target.sign_vacation = Utils.findRequiredViewAsType(source, R.id.sign_vacation, "field 'sign_vacation'", TextView.class);
        target.sign_late = Utils.findRequiredViewAsType(source, R.id.sign_late, "field 'sign_late'", TextView.class);
        target.sign_quit_early = Utils.findRequiredViewAsType(source, R.id.sign_quit_early, "field 'sign_quit_early'", TextView.class);
        target.sign_not_show = Utils.findRequiredViewAsType(source, R.id.sign_not_show, "field 'sign_not_show'", TextView.class);
        target.no_apply = Utils.findRequiredViewAsType(source, R.id.no_apply, "field 'no_apply'", TextView.class);
        target.apply = Utils.findRequiredViewAsType(source, R.id.apply, "field 'apply'", TextView.class);

        // center is bound as a plain View with no cast, so its field can be any View type.
        target.center = Utils.findRequiredView(source, R.id.center, "field 'center'");
        target.tv_off_line = Utils.findRequiredViewAsType(source, R.id.tv_off_line, "field 'tv_off_line'", TextView.class);
        target.tv_on_line = Utils.findRequiredViewAsType(source, R.id.tv_on_line, "field 'tv_on_line'", TextView.class);

        // The title, three row containers, and three parallel rows, each made of a name TextView,
        // a ProgressBar and a number TextView, numbered 1 to 3.
        target.userTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_manage_user_title, "field 'userTitleTextView'", TextView.class);
        target.useLinearlayout1 = Utils.findRequiredViewAsType(source, R.id.ll_manage_use_1, "field 'useLinearlayout1'", LinearLayout.class);
        target.useLinearlayout2 = Utils.findRequiredViewAsType(source, R.id.ll_manage_use_2, "field 'useLinearlayout2'", LinearLayout.class);
        target.useLinearlayout3 = Utils.findRequiredViewAsType(source, R.id.ll_manage_use_3, "field 'useLinearlayout3'", LinearLayout.class);
        target.nameTextView1 = Utils.findRequiredViewAsType(source, R.id.tv_manage_user_name_1, "field 'nameTextView1'", TextView.class);
        target.userProgressBar1 = Utils.findRequiredViewAsType(source, R.id.pb_manage_user_progress_1, "field 'userProgressBar1'", ProgressBar.class);
        target.numberTextView1 = Utils.findRequiredViewAsType(source, R.id.tv_manage_user_number_1, "field 'numberTextView1'", TextView.class);
        target.nameTextView2 = Utils.findRequiredViewAsType(source, R.id.tv_manage_user_name_2, "field 'nameTextView2'", TextView.class);
        target.userProgressBar2 = Utils.findRequiredViewAsType(source, R.id.pb_manage_user_progress_2, "field 'userProgressBar2'", ProgressBar.class);
        target.numberTextView2 = Utils.findRequiredViewAsType(source, R.id.tv_manage_user_number_2, "field 'numberTextView2'", TextView.class);
        target.nameTextView3 = Utils.findRequiredViewAsType(source, R.id.tv_manage_user_name_3, "field 'nameTextView3'", TextView.class);
        target.userProgressBar3 = Utils.findRequiredViewAsType(source, R.id.pb_manage_user_progress_3, "field 'userProgressBar3'", ProgressBar.class);
        target.numberTextView3 = Utils.findRequiredViewAsType(source, R.id.tv_manage_user_number_3, "field 'numberTextView3'", TextView.class);

        // The customer section: a title, a LinearLayout for labels, and a line chart.
        target.customerTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_manage_customer_title, "field 'customerTitleTextView'", TextView.class);
        target.labelAddviewLayout = Utils.findRequiredViewAsType(source, R.id.ll_customer_add_view, "field 'labelAddviewLayout'", LinearLayout.class);
        target.customerLineChart = Utils.findRequiredViewAsType(source, R.id.tv_manage_customer_chart, "field 'customerLineChart'", LineChartView.class);

        // The card section: a title, two name and line TextView pairs, and a line chart.
        target.cardTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_manage_card_title, "field 'cardTitleTextView'", TextView.class);
        target.cardNameTextView1 = Utils.findRequiredViewAsType(source, R.id.tv_manage_card_name_1, "field 'cardNameTextView1'", TextView.class);
        target.cardLineTextView1 = Utils.findRequiredViewAsType(source, R.id.tv_manage_card_line_1, "field 'cardLineTextView1'", TextView.class);
        target.cardNameTextView2 = Utils.findRequiredViewAsType(source, R.id.tv_manage_card_name_2, "field 'cardNameTextView2'", TextView.class);
        target.cardLineTextView2 = Utils.findRequiredViewAsType(source, R.id.tv_manage_card_line_2, "field 'cardLineTextView2'", TextView.class);
        target.cardLineChart = Utils.findRequiredViewAsType(source, R.id.tv_manage_card_chart, "field 'cardLineChart'", LineChartView.class);

        // choose_date has no field in the fragment, so its description names only the method. The
        // view is held only here so unbind can remove the listener.
        view2131296455 = Utils.findRequiredView(source, R.id.choose_date, "method 'onClick'");
        view2131296455.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // user_status_detail is bound the same way, as a click source only.
        view2131298399 = Utils.findRequiredView(source, R.id.user_status_detail, "method 'onClick'");
        view2131298399.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // user_daily_recored_detail is the last click source, also with no field.
        view2131298392 = Utils.findRequiredView(source, R.id.user_daily_recored_detail, "method 'onClick'");
        view2131298392.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Undoes the constructor: it clears the target, nulls every bound field, then detaches and
     * drops the five click sources.
     */
    @Override
    @CallSuper
    public void unbind() {
        ManageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent before any field is touched.
        this.target = null;

        // The fields are nulled in the order they were bound, so the fragment stops holding the
        // view hierarchy.
        target.user_status_pie = null;
        target.mProgress02 = null;
        target.imageView2 = null;
        target.textCount = null;
        target.ll_anim = null;
        target.tv_use_rate = null;
        target.tv_meeting_count = null;
        target.columnchart = null;
        target.user_status_pie2 = null;
        target.daily_recored_pie = null;
        target.daily_recored_pie2 = null;
        target.search_text = null;

        target.sign_normal = null;
        target.sign_travel = null;
        target.sign_vacation = null;
        target.sign_late = null;
        target.sign_quit_early = null;
        target.sign_not_show = null;
        target.no_apply = null;
        target.apply = null;

        target.center = null;
        target.tv_off_line = null;
        target.tv_on_line = null;

        target.userTitleTextView = null;
        target.useLinearlayout1 = null;
        target.useLinearlayout2 = null;
        target.useLinearlayout3 = null;
        target.nameTextView1 = null;
        target.userProgressBar1 = null;
        target.numberTextView1 = null;
        target.nameTextView2 = null;
        target.userProgressBar2 = null;
        target.numberTextView2 = null;
        target.nameTextView3 = null;
        target.userProgressBar3 = null;
        target.numberTextView3 = null;

        target.customerTitleTextView = null;
        target.labelAddviewLayout = null;
        target.customerLineChart = null;

        target.cardTitleTextView = null;
        target.cardNameTextView1 = null;
        target.cardLineTextView1 = null;
        target.cardNameTextView2 = null;
        target.cardLineTextView2 = null;
        target.cardLineChart = null;

        // Each listener captures target, so removing it keeps the views from reaching the fragment
        // after unbind.
        view2131298362.setOnClickListener(null);
        view2131298362 = null;
        view2131298135.setOnClickListener(null);
        view2131298135 = null;
        view2131296455.setOnClickListener(null);
        view2131296455 = null;
        view2131298399.setOnClickListener(null);
        view2131298399 = null;
        view2131298392.setOnClickListener(null);
        view2131298392 = null;
    }
}
