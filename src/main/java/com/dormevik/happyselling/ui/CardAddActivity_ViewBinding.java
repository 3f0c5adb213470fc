/*
 * Binds the card-adding screen's views to fields of CardAddActivity and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. Either way every field is filled before the constructor returns.
 * unbind() may run only once, after construction: it drops the target and nulls each field the
 * constructor set.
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

public class CardAddActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(). It is null afterwards, which is how a second
   * unbind() is detected.
   */
  private CardAddActivity target;

  @UiThread
  public CardAddActivity_ViewBinding(CardAddActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs, or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardAddActivity_ViewBinding(CardAddActivity target, View source) {
    this.target = target;

    // Each lookup goes through ButterKnife's findRequiredViewAsType. It throws
    // IllegalStateException naming the quoted field if the id is absent under source or the view
    // is not of the given class, so one missing view aborts the whole binding.
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightTextView'", TextView.class);
    target.takePhotoImageView = Utils.findRequiredViewAsType(source, R.id.iv_card_take_phone, "field 'takePhotoImageView'", ImageView.class);
    target.backImgLayout = Utils.findRequiredViewAsType(source, R.id.ll_add_card_back_img, "field 'backImgLayout'", LinearLayout.class);
    // Checked only as a TextView, so any TextView subclass in the layout passes, EditText
    // included.
    target.backEditText = Utils.findRequiredViewAsType(source, R.id.et_add_card_back_text, "field 'backEditText'", TextView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.iv_add_card_back_img, "field 'backImageView'", ImageView.class);
    target.headImgLayout = Utils.findRequiredViewAsType(source, R.id.ll_add_card_head_img, "field 'headImgLayout'", LinearLayout.class);
    target.headEditText = Utils.findRequiredViewAsType(source, R.id.et_add_card_head_text, "field 'headEditText'", TextView.class);
    target.headImageView = Utils.findRequiredViewAsType(source, R.id.iv_add_card_head_img, "field 'headImageView'", ImageView.class);
    target.groupEditText = Utils.findRequiredViewAsType(source, R.id.et_card_add_group, "field 'groupEditText'", EditText.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.et_card_add_name, "field 'nameEditText'", EditText.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.et_card_add_phone, "field 'phoneEditText'", EditText.class);
    target.companyEditText = Utils.findRequiredViewAsType(source, R.id.et_card_add_company, "field 'companyEditText'", EditText.class);
    target.departmentEditText = Utils.findRequiredViewAsType(source, R.id.et_card_add_department, "field 'departmentEditText'", EditText.class);
    target.jobEditText = Utils.findRequiredViewAsType(source, R.id.et_card_add_job, "field 'jobEditText'", EditText.class);
    target.addressEditText = Utils.findRequiredViewAsType(source, R.id.et_card_add_address, "field 'addressEditText'", EditText.class);
    target.moreTextView = Utils.findRequiredViewAsType(source, R.id.tv_card_add_more, "field 'moreTextView'", TextView.class);
    target.addViewLayout = Utils.findRequiredViewAsType(source, R.id.ll_add_view, "field 'addViewLayout'", LinearLayout.class);
    target.hindLayout = Utils.findRequiredViewAsType(source, R.id.ll_hind_view, "field 'hindLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAddActivity target = this.target;
    // Fails fast on a second call instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the reference is dropped and any later unbind() hits the check above.
    this.target = null;

    // After this the activity holds no references to these views and must not use these fields.
    target.rightTextView = null;
    target.takePhotoImageView = null;
    target.backImgLayout = null;
    target.backEditText = null;
    target.backImageView = null;
    target.headImgLayout = null;
    target.headEditText = null;
    target.headImageView = null;
    target.groupEditText = null;
    target.nameEditText = null;
    target.phoneEditText = null;
    target.companyEditText = null;
    target.departmentEditText = null;
    target.jobEditText = null;
    target.addressEditText = null;
    target.moreTextView = null;
    target.addViewLayout = null;
    target.hindLayout = null;
  }
}
