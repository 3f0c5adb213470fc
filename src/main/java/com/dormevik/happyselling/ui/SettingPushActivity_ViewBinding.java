/*
 * Binds the activity's six SwitchView fields to views found by id inside a root view, and clears
 * them again on unbind. The target is held only until unbind, which then refuses a second call.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.widget.SwitchView;

public class SettingPushActivity_ViewBinding implements Unbinder {
  private SettingPushActivity target;

  @UiThread
  public SettingPushActivity_ViewBinding(SettingPushActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPushActivity_ViewBinding(SettingPushActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent from the source or the
    // view is not a SwitchView.
    target.dayMeetingView = Utils.findRequiredViewAsType(source, R.id.sv_day_meeting, "field 'dayMeetingView'", SwitchView.class);
    target.logView = Utils.findRequiredViewAsType(source, R.id.sv_log, "field 'logView'", SwitchView.class);
    target.happyNewsMeetingView = Utils.findRequiredViewAsType(source, R.id.sv_happy_news, "field 'happyNewsMeetingView'", SwitchView.class);
    target.applyView = Utils.findRequiredViewAsType(source, R.id.sv_apply, "field 'applyView'", SwitchView.class);
    target.applyChaoSongView = Utils.findRequiredViewAsType(source, R.id.sv_apply_chaosong, "field 'applyChaoSongView'", SwitchView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.sv_message, "field 'messageView'", SwitchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPushActivity target = this.target;
    // A second unbind throws, because the target reference was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so the binder no longer holds the
    // activity once it has been unbound.
    this.target = null;

    target.dayMeetingView = null;
    target.logView = null;
    target.happyNewsMeetingView = null;
    target.applyView = null;
    target.applyChaoSongView = null;
    target.messageView = null;
  }
}
