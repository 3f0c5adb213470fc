/*
 * Binds the views of a NewCoordinateApplyActivity layout into the activity's fields and sends
 * clicks on six of them to the activity's single OnClick method. The constructor looks up each
 * view under the given root, assigns it to the matching field on the target, and for clickable
 * views keeps the view in one of the view fields. unbind later clears every target field and
 * removes those six listeners. The two steps are paired: unbind may run once after construction,
 * and a second call throws.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class NewCoordinateApplyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null, and a null value is how it
     * detects that it has already run.
     */
    private NewCoordinateApplyActivity target;

    /**
     * Each of these six fields keeps a view that received a click listener, so unbind can remove
     * that listener later.
     */
    private View view2131297828;
    private View view2131297219;
    private View view2131297332;
    private View view2131297245;
    private View view2131297197;
    private View view2131297324;

    /**
     * Searches the whole window by using the decor view as the root, so the activity's content
     * view must already be set or the required lookups fail.
     */
    @UiThread
    public NewCoordinateApplyActivity_ViewBinding(NewCoordinateApplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewCoordinateApplyActivity_ViewBinding(final NewCoordinateApplyActivity target, View source) {
        this.target = target;

        View view;
        target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
        target.tv_coordinate = Utils.findRequiredViewAsType(source, R.id.tv_coordinate, "field 'tv_coordinate'", TextView.class);
        target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
        target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
        target.tv_approver = Utils.findRequiredViewAsType(source, R.id.tv_approver, "field 'tv_approver'", TextView.class);
        target.tv_send_person = Utils.findRequiredViewAsType(source, R.id.tv_send_person, "field 'tv_send_person'", TextView.class);
        // The view is fetched raw and then cast in a separate step, because the uncast reference
        // is also stored for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'OnClick'");
        target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", TextView.class);
        view2131297828 = view;
        // Every clickable view forwards to the same target.OnClick with itself as the argument, so
        // the activity must branch on the view's id. The debouncing listener drops rapid repeated
        // taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.et_explain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'et_explain'", EditText.class);
        target.et_coordinate_matter = Utils.findRequiredViewAsType(source, R.id.et_coordinate_matter, "field 'et_coordinate_matter'", EditText.class);
        target.et_expect_goal = Utils.findRequiredViewAsType(source, R.id.et_expect_goal, "field 'et_expect_goal'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_coordinate, "field 'll_coordinate' and method 'OnClick'");
        target.ll_coordinate = Utils.castView(view, R.id.ll_coordinate, "field 'll_coordinate'", LinearLayout.class);
        view2131297219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_start_date, "field 'll_start_date' and method 'OnClick'");
        target.ll_start_date = Utils.castView(view, R.id.ll_start_date, "field 'll_start_date'", LinearLayout.class);
        view2131297332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_end_date, "field 'll_end_date' and method 'OnClick'");
        target.ll_end_date = Utils.castView(view, R.id.ll_end_date, "field 'll_end_date'", LinearLayout.class);
        view2131297245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_approver, "field 'll_approver' and method 'OnClick'");
        target.ll_approver = Utils.castView(view, R.id.ll_approver, "field 'll_approver'", LinearLayout.class);
        view2131297197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_send_person, "field 'll_send_person' and method 'OnClick'");
        target.ll_send_person = Utils.castView(view, R.id.ll_send_person, "field 'll_send_person'", LinearLayout.class);
        view2131297324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied and the field cleared before any other work, so a repeated call
        // fails at the null check instead of clearing twice.
        NewCoordinateApplyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views from this layout.
        target.et_reason = null;
        target.tv_coordinate = null;
        target.tv_start_date = null;
        target.tv_end_date = null;
        target.tv_approver = null;
        target.tv_send_person = null;
        target.tv_apply = null;
        target.et_explain = null;
        target.et_coordinate_matter = null;
        target.et_expect_goal = null;
        target.ll_coordinate = null;
        target.ll_start_date = null;
        target.ll_end_date = null;
        target.ll_approver = null;
        target.ll_send_person = null;

        // Removing each listener also drops the anonymous listener, which captures the target,
        // before the stored view reference is cleared.
        view2131297828.setOnClickListener(null);
        view2131297828 = null;
        view2131297219.setOnClickListener(null);
        view2131297219 = null;
        view2131297332.setOnClickListener(null);
        view2131297332 = null;
        view2131297245.setOnClickListener(null);
        view2131297245 = null;
        view2131297197.setOnClickListener(null);
        view2131297197 = null;
        view2131297324.setOnClickListener(null);
        view2131297324 = null;
    }
}
