/*
 * Binds CardDetailsInfoActivity's views to its fields through Butterknife, with no click
 * listeners. The constructor looks up 18 required ids under source and assigns each to a field,
 * failing if an id is absent or its view is not the requested class. unbind nulls the same 18
 * fields and drops target, so it may run only once.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;
import com.youth.banner.Banner;

public class CardDetailsInfoActivity_ViewBinding implements Unbinder {
  private CardDetailsInfoActivity target;

  /**
   * Uses the decor view as root, which makes every view in the activity's window reachable by id.
   */
  @UiThread
  public CardDetailsInfoActivity_ViewBinding(CardDetailsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardDetailsInfoActivity_ViewBinding(CardDetailsInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and casts it to the given class, throwing with
    // the field name if the view is missing or of another type.
    target.rightImageView = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'rightImageView'", ImageView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // The field named addGroupImageView receives a LinearLayout, so the activity's field must be
    // declared with a type that a LinearLayout can be assigned to.
    target.addGroupImageView = Utils.findRequiredViewAsType(source, R.id.tv_card_detail_mobile_add_group, "field 'addGroupImageView'", LinearLayout.class);
    target.addViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_add_view, "field 'addViewLinearLayout'", LinearLayout.class);

    target.xinTextView  = Utils.findRequiredViewAsType(source, R.id.tv_xin, "field 'xinTextView'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTextView'", TextView.class);
    target.companyNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'companyNameTextView'", TextView.class);
    target.headImageView= Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headImageView'", ImageView.class);
    target.simpleLinearlayout= Utils.findRequiredViewAsType(source, R.id.ll_simple, "field 'simpleLinearlayout'", LinearLayout.class);
    target.detailLinearlayout= Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'detailLinearlayout'", LinearLayout.class);
    target.phoneTextView     = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTextView'", TextView.class);
    target.companyTextView   = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'companyTextView'", TextView.class);
    target.addressTextView   = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTextView'", TextView.class);
    target.emailTextView     = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'emailTextView'", TextView.class);
    // The msnTextView field is filled from the tv_sns id; the field name and the id differ, and
    // the lookup goes by the id.
    target.msnTextView       = Utils.findRequiredViewAsType(source, R.id.tv_sns, "field 'msnTextView'", TextView.class);
    target.webTextView       = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'webTextView'", TextView.class);
    target.moreTextView      = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'moreTextView'", TextView.class);
    // The call button is bound only as a field; any click handling for it has to be set in the
    // activity itself.
    target.callButton        = Utils.findRequiredViewAsType(source, R.id.bttn_card_detail_call, "field 'callButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardDetailsInfoActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields that are already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so after unbind the activity holds no
    // references to these views.
    target.rightImageView = null;
    target.mBanner = null;
    target.addGroupImageView = null;
    target.addViewLinearLayout = null;

    target.xinTextView = null;
    target.nameTextView = null;
    target.companyNameTextView = null;
    target.headImageView = null;
    target.simpleLinearlayout = null;
    target.detailLinearlayout = null;
    target.phoneTextView = null;
    target.companyTextView = null;
    target.addressTextView = null;
    target.emailTextView = null;
    target.msnTextView = null;
    target.webTextView = null;
    target.moreTextView = null;
    target.callButton = null;
  }
}
