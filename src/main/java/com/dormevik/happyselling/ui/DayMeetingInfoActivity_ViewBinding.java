/*
 * Connects DayMeetingInfoActivity's annotated TextView fields to its layout and releases them. The
 * two-argument constructor finds each of the nine views by id under source and assigns it into the
 * activity's fields. The one-argument form searches from the window's decor view instead. unbind
 * nulls the stored target and every field, and a second call throws IllegalStateException.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class DayMeetingInfoActivity_ViewBinding implements Unbinder {
  private DayMeetingInfoActivity target;

  @UiThread
  public DayMeetingInfoActivity_ViewBinding(DayMeetingInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayMeetingInfoActivity_ViewBinding(DayMeetingInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, naming the field in
    // the message. After a successful bind the activity therefore holds no null or wrongly typed
    // view.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.tv_day_meeting_info_name, "field 'nameTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.tv_day_meeting_info_time, "field 'timeTextView'", TextView.class);
    target.fasongTextView = Utils.findRequiredViewAsType(source, R.id.tv_day_meeting_info_fasong, "field 'fasongTextView'", TextView.class);
    target.quexiTextView = Utils.findRequiredViewAsType(source, R.id.tv_day_meeting_info_quexi, "field 'quexiTextView'", TextView.class);
    target.chaosongTextView = Utils.findRequiredViewAsType(source, R.id.tv_day_meeting_info_chaosong, "field 'chaosongTextView'", TextView.class);
    target.themeTextView = Utils.findRequiredViewAsType(source, R.id.tv_day_meeting_info_theme, "field 'themeTextView'", TextView.class);
    target.textTextView = Utils.findRequiredViewAsType(source, R.id.tv_day_meeting_info_text, "field 'textTextView'", TextView.class);
    target.yesTextView = Utils.findRequiredViewAsType(source, R.id.tv_day_meeting_info_yes, "field 'yesTextView'", TextView.class);
    target.noTextView = Utils.findRequiredViewAsType(source, R.id.tv_day_meeting_info_no, "field 'noTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayMeetingInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the null check above catches any
    // repeated unbind.
    this.target = null;

    target.nameTextView = null;
    target.timeTextView = null;
    target.fasongTextView = null;
    target.quexiTextView = null;
    target.chaosongTextView = null;
    target.themeTextView = null;
    target.textTextView = null;
    target.yesTextView = null;
    target.noTextView = null;
  }
}
