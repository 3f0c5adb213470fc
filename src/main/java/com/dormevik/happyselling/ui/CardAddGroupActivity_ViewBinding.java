/*
 * Created by ButterKnife.bind(this) in the activity's onCreate. It fills the four @BindView fields
 * of CardAddGroupActivity from the decor view or a given root, and nulls them again in unbind(),
 * which may run only once.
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

public class CardAddGroupActivity_ViewBinding implements Unbinder {
  private CardAddGroupActivity target;

  @UiThread
  public CardAddGroupActivity_ViewBinding(CardAddGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardAddGroupActivity_ViewBinding(CardAddGroupActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type makes findRequiredViewAsType throw IllegalStateException, so
    // the group layout must contain all four views, including both FlowLayout containers.
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.fl_customer_input_group_flowlayout, "field 'mFlowLayout'", FlowLayout.class);
    target.mFlowLayoutTo = Utils.findRequiredViewAsType(source, R.id.fl_customer_input_group_flowlayout_to, "field 'mFlowLayoutTo'", FlowLayout.class);
    target.addLabelImageView = Utils.findRequiredViewAsType(source, R.id.iv_customer_input_group_add_label, "field 'addLabelImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAddGroupActivity target = this.target;
    // A second unbind() throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightText = null;
    target.mFlowLayout = null;
    target.mFlowLayoutTo = null;
    target.addLabelImageView = null;
  }
}
