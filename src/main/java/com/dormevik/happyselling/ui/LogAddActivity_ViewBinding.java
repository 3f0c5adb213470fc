/*
 * Binds the five LogAddActivity view fields by resource id and clears them again on unbind.
 * findRequiredViewAsType fails when a view is missing or of another type, naming the field in its
 * message.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class LogAddActivity_ViewBinding implements Unbinder {
  private LogAddActivity target;

  @UiThread
  public LogAddActivity_ViewBinding(LogAddActivity target) {
    // The window's decor view holds the whole layout set by setContentView, so every bound id can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogAddActivity_ViewBinding(LogAddActivity target, View source) {
    this.target = target;

    target.todayEditText = Utils.findRequiredViewAsType(source, R.id.et_today_work, "field 'todayEditText'", EditText.class);
    target.tomorrowEditText = Utils.findRequiredViewAsType(source, R.id.et_tomorrow_work, "field 'tomorrowEditText'", EditText.class);
    target.selectEditText = Utils.findRequiredViewAsType(source, R.id.et_log_add_select, "field 'selectEditText'", EditText.class);
    target.imgGridView = Utils.findRequiredViewAsType(source, R.id.img_grid, "field 'imgGridView'", GridView.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.btn_log_add_send, "field 'sendButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogAddActivity target = this.target;
    // unbind can run once: the target is dropped first, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.todayEditText = null;
    target.tomorrowEditText = null;
    target.selectEditText = null;
    target.imgGridView = null;
    target.sendButton = null;
  }
}
