/*
 * Connects MyCardEditInfoActivity's annotated fields to views in its layout and sends clicks on
 * the QR image, its close icon and the save text to the activity's onClick. The constructor looks
 * each view up by id and fails with a message naming the field when a required view is missing or
 * has the wrong type. It keeps the three clickable views so unbind can detach their listeners.
 * unbind clears every bound field and listener, and it can succeed only once.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class MyCardEditInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MyCardEditInfoActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view7f0900fb;

  private View view7f0900ac;

  private View view7f090146;

  @UiThread
  public MyCardEditInfoActivity_ViewBinding(MyCardEditInfoActivity target) {
    // Uses the window's decor view as the root for lookups, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardEditInfoActivity_ViewBinding(final MyCardEditInfoActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'edUserName'", EditText.class);
    target.edUserPosition = Utils.findRequiredViewAsType(source, R.id.ed_user_position, "field 'edUserPosition'", EditText.class);
    target.edUserCompany = Utils.findRequiredViewAsType(source, R.id.ed_user_company, "field 'edUserCompany'", EditText.class);
    target.genderSelect = Utils.findRequiredViewAsType(source, R.id.gender_select, "field 'genderSelect'", FrameLayout.class);
    target.edUserTips = Utils.findRequiredViewAsType(source, R.id.ed_user_tips, "field 'edUserTips'", EditText.class);
    target.edUserMobliephone = Utils.findRequiredViewAsType(source, R.id.ed_user_mobliephone, "field 'edUserMobliephone'", EditText.class);
    target.edUserTelephone = Utils.findRequiredViewAsType(source, R.id.ed_user_telephone, "field 'edUserTelephone'", EditText.class);
    target.edUserWechat = Utils.findRequiredViewAsType(source, R.id.ed_user_wechat, "field 'edUserWechat'", EditText.class);
    target.edUserQq = Utils.findRequiredViewAsType(source, R.id.ed_user_qq, "field 'edUserQq'", EditText.class);
    target.edUserEmail = Utils.findRequiredViewAsType(source, R.id.ed_user_email, "field 'edUserEmail'", EditText.class);
    target.edUserWeb = Utils.findRequiredViewAsType(source, R.id.ed_user_web, "field 'edUserWeb'", EditText.class);
    target.edUserAddress = Utils.findRequiredViewAsType(source, R.id.ed_user_address, "field 'edUserAddress'", EditText.class);
    // iv_qr_wechat is both a field and a click source, so it is found as a plain View first, then
    // cast and stored.
    view = Utils.findRequiredView(source, R.id.iv_qr_wechat, "field 'iv_qr_wechat' and method 'onClick'");
    target.iv_qr_wechat = Utils.castView(view, R.id.iv_qr_wechat, "field 'iv_qr_wechat'", ImageView.class);
    view7f090146 = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_colse, "field 'iv_colse' and method 'onClick'");
    target.iv_colse = Utils.castView(view, R.id.iv_colse, "field 'iv_colse'", ImageView.class);
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // right_text has no field in the activity and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onClick'");
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardEditInfoActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edUserName = null;
    target.edUserPosition = null;
    target.edUserCompany = null;
    target.genderSelect = null;
    target.edUserTips = null;
    target.edUserMobliephone = null;
    target.edUserTelephone = null;
    target.edUserWechat = null;
    target.edUserQq = null;
    target.edUserEmail = null;
    target.edUserWeb = null;
    target.edUserAddress = null;
    target.iv_qr_wechat = null;
    target.iv_colse = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // click handlers.
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
  }
}
