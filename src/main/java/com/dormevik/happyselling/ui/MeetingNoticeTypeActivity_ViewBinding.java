/*
 * ButterKnife binding for the notice-type screen. It looks up six views by id into the activity's
 * fields and routes right_text clicks to its onClick. unbind clears those fields and detaches the
 * click listener.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class MeetingNoticeTypeActivity_ViewBinding implements Unbinder {

    private MeetingNoticeTypeActivity target;

    private View rightTextView;


    @UiThread
    public MeetingNoticeTypeActivity_ViewBinding(MeetingNoticeTypeActivity target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetingNoticeTypeActivity_ViewBinding(MeetingNoticeTypeActivity target, View source) {
        this.target = target;
        // ButterKnife throws if the id is absent or the view has another type.
        target.no_notice = Utils.findRequiredViewAsType(source, R.id.no_notice, "field 'no_notice'", CheckBox.class);
        target.app_notice = Utils.findRequiredViewAsType(source, R.id.app_notice, "field 'app_notice'", CheckBox.class);
        target.sms_notice = Utils.findRequiredViewAsType(source, R.id.sms_notice, "field 'sms_notice'", CheckBox.class);
        target.call_notice = Utils.findRequiredViewAsType(source, R.id.call_notice, "field 'call_notice'", CheckBox.class);
        target.types = Utils.findRequiredViewAsType(source, R.id.type, "field 'types'", TextView.class);
        target.select_num = Utils.findRequiredViewAsType(source, R.id.select_num, "field 'select_num'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.right_text, "method 'onClick'");
        rightTextView = view;
        // The debouncing listener ignores further clicks that arrive before its pending reset
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MeetingNoticeTypeActivity target = this.target;
        // A second unbind throws because target was already nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.no_notice = null;
        target.app_notice = null;
        target.sms_notice = null;
        target.call_notice = null;
        target.types = null;
        target.select_num = null;

        // Detaching the listener stops the view from holding a path back to the activity.
        rightTextView.setOnClickListener(null);
        rightTextView = null;
    }
}
