/*
 * ButterKnife binder for DayMeetingPartActivity: it looks up the save text, the add icon and the
 * two FlowLayouts by id, assigns them to the activity's fields, and clears all four on unbind.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.widget.FlowLayout;

public class DayMeetingPartActivity_ViewBinding implements Unbinder {
  private DayMeetingPartActivity target;

  @UiThread
  public DayMeetingPartActivity_ViewBinding(DayMeetingPartActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayMeetingPartActivity_ViewBinding(DayMeetingPartActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong view type, naming the field in the
    // message.
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.addImageView = Utils.findRequiredViewAsType(source, R.id.iv_customer_input_group_add_label, "field 'addImageView'", ImageView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.fl_customer_input_group_flowlayout, "field 'mFlowLayout'", FlowLayout.class);
    target.mFlowLayoutTo = Utils.findRequiredViewAsType(source, R.id.fl_customer_input_group_flowlayout_to, "field 'mFlowLayoutTo'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayMeetingPartActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all four fields so the activity no longer refers to the views.
    target.rightText = null;
    target.addImageView = null;
    target.mFlowLayout = null;
    target.mFlowLayoutTo = null;
  }
}
