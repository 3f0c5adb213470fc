/*
 * Connects StartMeetingActivity's annotated fields and its onClick handler to the views found
 * under a source view. The one-argument constructor uses the activity's window decor view as that
 * source. Each required lookup fails with the given field or method description when a view is
 * missing. The five clickable views get debouncing listeners that forward to target.onClick, and
 * they are kept so that unbind can detach them. unbind nulls every bound field and listener and
 * can run only once.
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
import com.dormevik.happyselling.widget.NoScrollGridView;

public class StartMeetingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null so that a second unbind fails.
   */
  private StartMeetingActivity target;

  /**
   * Each clickable view is kept only so unbind can clear its listener.
   */
  private View view2131296460;

  private View view2131296459;

  private View view2131296457;

  private View view2131296458;

  private View view2131297549;

  @UiThread
  public StartMeetingActivity_ViewBinding(StartMeetingActivity target) {
    // Uses the whole window as the lookup root, so views from the base layout, such as right_text,
    // are found as well.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartMeetingActivity_ViewBinding(final StartMeetingActivity target, View source) {
    this.target = target;

    View view;
    // Text and grid fields are looked up and type-checked in one step.
    target.meeting_title = Utils.findRequiredViewAsType(source, R.id.meeting_title, "field 'meeting_title'", EditText.class);
    // Found as a plain View first so the listener can be attached; castView then assigns the typed
    // field.
    view = Utils.findRequiredView(source, R.id.choose_meeting_time, "field 'choose_meeting_time' and method 'onClick'");
    target.choose_meeting_time = Utils.castView(view, R.id.choose_meeting_time, "field 'choose_meeting_time'", LinearLayout.class);
    view2131296460 = view;
    // The debouncing listener filters out rapid repeated clicks before calling the shared onClick
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meeting_time = Utils.findRequiredViewAsType(source, R.id.meeting_time, "field 'meeting_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_meeting_notice_type, "field 'choose_meeting_notice_type' and method 'onClick'");
    target.choose_meeting_notice_type = Utils.castView(view, R.id.choose_meeting_notice_type, "field 'choose_meeting_notice_type'", LinearLayout.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meeting_notice_type = Utils.findRequiredViewAsType(source, R.id.meeting_notice_type, "field 'meeting_notice_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_meeting_alert_time, "field 'choose_meeting_alert_time' and method 'onClick'");
    target.choose_meeting_alert_time = Utils.castView(view, R.id.choose_meeting_alert_time, "field 'choose_meeting_alert_time'", LinearLayout.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meeting_alert_time = Utils.findRequiredViewAsType(source, R.id.meeting_alert_time, "field 'meeting_alert_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_meeting_alert_type, "field 'choose_meeting_alert_type' and method 'onClick'");
    target.choose_meeting_alert_type = Utils.castView(view, R.id.choose_meeting_alert_type, "field 'choose_meeting_alert_type'", LinearLayout.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meeting_alert_type = Utils.findRequiredViewAsType(source, R.id.meeting_alert_type, "field 'meeting_alert_type'", TextView.class);
    target.meeting_people = Utils.findRequiredViewAsType(source, R.id.meeting_people, "field 'meeting_people'", TextView.class);
    target.meeting_people_grid = Utils.findRequiredViewAsType(source, R.id.meeting_people_grid, "field 'meeting_people_grid'", NoScrollGridView.class);
    // right_text has only a method binding, so only the view is kept for unbinding and no field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onClick'");
    view2131297549 = view;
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
    StartMeetingActivity target = this.target;
    // Throws on a second call because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each injected field so the activity no longer holds the views.
    target.meeting_title = null;
    target.choose_meeting_time = null;
    target.meeting_time = null;
    target.choose_meeting_notice_type = null;
    target.meeting_notice_type = null;
    target.choose_meeting_alert_time = null;
    target.meeting_alert_time = null;
    target.choose_meeting_alert_type = null;
    target.meeting_alert_type = null;
    target.meeting_people = null;
    target.meeting_people_grid = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131297549.setOnClickListener(null);
    view2131297549 = null;
  }
}
