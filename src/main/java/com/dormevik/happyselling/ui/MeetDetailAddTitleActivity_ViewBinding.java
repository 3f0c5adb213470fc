/*
 * Assigns MeetDetailAddTitleActivity's five view fields from their layout ids and nulls them on
 * unbind; the activity uses these fields in its click handlers and speaker display.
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

public class MeetDetailAddTitleActivity_ViewBinding implements Unbinder {
  private MeetDetailAddTitleActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content must be set before
   * this runs.
   */
  @UiThread
  public MeetDetailAddTitleActivity_ViewBinding(MeetDetailAddTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetDetailAddTitleActivity_ViewBinding(MeetDetailAddTitleActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched view class throws here and stops the remaining lookups.
    target.righText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'righText'", TextView.class);
    target.selectPersonLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_person, "field 'selectPersonLayout'", LinearLayout.class);
    target.headImageView = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTextView'", TextView.class);
    target.contentEditText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetDetailAddTitleActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.righText = null;
    target.selectPersonLayout = null;
    target.headImageView = null;
    target.nameTextView = null;
    target.contentEditText = null;
  }
}
