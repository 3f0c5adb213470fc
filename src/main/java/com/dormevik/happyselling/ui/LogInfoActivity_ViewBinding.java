/*
 * Wires a LogInfoActivity's view fields to the views found under a source view, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view, so the
 * activity's layout must already be set. Each lookup goes through findRequiredViewAsType, which
 * fails when no view has that id or the view is not of the stated type; the quoted field name
 * identifies the field in that failure. unbind drops the target before nulling the fields, so a
 * second call throws.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class LogInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private LogInfoActivity target;

  @UiThread
  public LogInfoActivity_ViewBinding(LogInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogInfoActivity_ViewBinding(LogInfoActivity target, View source) {
    this.target = target;

    // The name, time, member and two work texts each come from their own TextView id in the
    // layout.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.tv_log_info_name, "field 'nameTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.tv_log_info_time, "field 'timeTextView'", TextView.class);
    target.memberTextView = Utils.findRequiredViewAsType(source, R.id.tv_log_info_member, "field 'memberTextView'", TextView.class);
    target.todayWorkTextView = Utils.findRequiredViewAsType(source, R.id.tv_log_info_today, "field 'todayWorkTextView'", TextView.class);
    target.tomprrowWorkTextView = Utils.findRequiredViewAsType(source, R.id.tv_log_info_tomorrow, "field 'tomprrowWorkTextView'", TextView.class);
    // Three fixed image slots, each bound to its own id.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.iv_log_info_img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.iv_log_info_img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.iv_log_info_img3, "field 'img3'", ImageView.class);
    target.commentLinearlayout = Utils.findRequiredViewAsType(source, R.id.ll_log_info_comment, "field 'commentLinearlayout'", LinearLayout.class);
    target.commentEditText = Utils.findRequiredViewAsType(source, R.id.et_editText, "field 'commentEditText'", EditText.class);
    // The send control is bound as a TextView, so any view of that type or a subclass passes the
    // type check.
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'sendButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogInfoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the binding no longer refers to the activity even while the
    // fields are being nulled.
    this.target = null;

    target.nameTextView = null;
    target.timeTextView = null;
    target.memberTextView = null;
    target.todayWorkTextView = null;
    target.tomprrowWorkTextView = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.commentLinearlayout = null;
    target.commentEditText = null;
    target.sendButton = null;
  }
}
