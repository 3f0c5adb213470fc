/*
 * Connects DayMeetingAddActivity's annotated view fields to the views in its layout and clears
 * them again. The one-argument constructor uses the window's decor view as the search root. The
 * two-argument constructor looks up each id under source and assigns the result straight into the
 * activity's package-visible fields. unbind nulls those fields and the stored target, and may run
 * only once.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class DayMeetingAddActivity_ViewBinding implements Unbinder {
  private DayMeetingAddActivity target;

  @UiThread
  public DayMeetingAddActivity_ViewBinding(DayMeetingAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayMeetingAddActivity_ViewBinding(DayMeetingAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type, so a layout mismatch shows up at bind time.
    target.themeEditText = Utils.findRequiredViewAsType(source, R.id.et_day_meeting_add_theme, "field 'themeEditText'", EditText.class);
    target.textEditText = Utils.findRequiredViewAsType(source, R.id.et_day_meeting_add_text, "field 'textEditText'", EditText.class);
    target.timeEditText = Utils.findRequiredViewAsType(source, R.id.et_day_meeting_add_time, "field 'timeEditText'", EditText.class);
    target.partEditText = Utils.findRequiredViewAsType(source, R.id.et_day_meeting_add_part, "field 'partEditText'", EditText.class);
    target.quexiEditText = Utils.findRequiredViewAsType(source, R.id.et_day_meeting_add_quexi, "field 'quexiEditText'", EditText.class);
    target.chaosongEditText = Utils.findRequiredViewAsType(source, R.id.et_day_meeting_add_chaosong, "field 'chaosongEditText'", EditText.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'sendButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayMeetingAddActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.themeEditText = null;
    target.textEditText = null;
    target.timeEditText = null;
    target.partEditText = null;
    target.quexiEditText = null;
    target.chaosongEditText = null;
    target.sendButton = null;
  }
}
