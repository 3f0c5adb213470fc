/*
 * Connects the views of the customer input screen's layout to fields of a
 * CustomerInputTwoActivity, then releases them again. One constructor uses the activity's whole
 * window as the search root. The other takes any root view and looks up each view by resource id,
 * casts it to the expected widget type and stores it in the matching activity field. unbind()
 * later sets every one of those fields to null and refuses to run a second time, so the binding is
 * meant to be created once after the layout is in place and undone once.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

/**
 * Implements ButterKnife's Unbinder so the activity can hold this object and call unbind() when it
 * is done with its views. It adds no behaviour beyond filling and emptying the target's fields,
 * and the activity fields it writes must be reachable from this package.
 */
public class CustomerInputTwoActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind(); unbind() relies on it turning null
   * to detect a repeated call.
   */
  private CustomerInputTwoActivity target;

  /**
   * Annotated for the main thread, like the other entry points, because it touches the view
   * hierarchy.
   */
  @UiThread
  public CustomerInputTwoActivity_ViewBinding(CustomerInputTwoActivity target) {
    // Passes the window's decor view as the root, so ids are searched across the whole window,
    // including any views outside the content layout. The content must already be set when this
    // runs, since each lookup below fails if its id cannot be found under the root.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Usable with any root view, not just the window. Lookups run in the order written; the first
   * missing id or wrong widget type throws. The caller then gets no binding object back, while the
   * fields assigned before the failure stay set on the activity.
   */
  @UiThread
  public CustomerInputTwoActivity_ViewBinding(CustomerInputTwoActivity target, View source) {
    // Stored before any lookup so the binding always refers to the activity whose fields it fills.
    this.target = target;

    // The quoted text names the field only for ButterKnife's error message when the view is
    // missing or of another type. It plays no part in the lookup, which uses only the id and the
    // class.
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightTextView'", TextView.class);
    target.cunNameEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_name, "field 'cunNameEditText'", EditText.class);
    // The name field's FrameLayout is bound here; the other FrameLayouts with the fl_ prefix are
    // bound further down.
    target.nameFramerLayout = Utils.findRequiredViewAsType(source, R.id.fl_CusName, "field 'nameFramerLayout'", FrameLayout.class);
    target.companyNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_customer_input_two_company_name, "field 'companyNameTextView'", TextView.class);
    target.phoneTextEditView = Utils.findRequiredViewAsType(source, R.id.et_customer_input_phone, "field 'phoneTextEditView'", EditText.class);
    target.addressEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_to_address, "field 'addressEditText'", EditText.class);
    target.bossNameEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_boss_name, "field 'bossNameEditText'", EditText.class);
    target.bossPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_boss_phone, "field 'bossPhoneEditText'", EditText.class);
    target.bossWeixinEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_boss_weixin, "field 'bossWeixinEditText'", EditText.class);
    target.webEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_web, "field 'webEditText'", EditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_email, "field 'emailEditText'", EditText.class);
    target.turEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_tur, "field 'turEditText'", EditText.class);
    target.createDataEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_to_create_date, "field 'createDataEditText'", EditText.class);
    target.customerGroupEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_to_customer_group, "field 'customerGroupEditText'", EditText.class);
    target.customerNumberEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_to_customer_number, "field 'customerNumberEditText'", EditText.class);
    target.stateEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_to_state, "field 'stateEditText'", EditText.class);
    // From here the views are bound in groups for the maker, business, partner, main and change
    // sections. Each group has an ImageView and one or more LinearLayouts, and the maker and
    // business groups also have their own edit fields.
    target.makerOpenImageView = Utils.findRequiredViewAsType(source, R.id.iv_customer_input_to_maker_open, "field 'makerOpenImageView'", ImageView.class);
    target.makerInfoLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_customer_input_to_maker_info, "field 'makerInfoLinearLayout'", LinearLayout.class);
    target.makerAddLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_customer_input_to_maker_add, "field 'makerAddLinearLayout'", LinearLayout.class);
    target.makerNameEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_maker_name, "field 'makerNameEditText'", EditText.class);
    target.makerPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_maker_phone, "field 'makerPhoneEditText'", EditText.class);
    target.makerWeixinEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_maker_weixin, "field 'makerWeixinEditText'", EditText.class);
    // Second set of maker views. The ids carry a _two suffix, and the matching activity fields
    // have Two in their names.
    target.makerTwoInfoLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_customer_input_to_maker_info_two, "field 'makerTwoInfoLinearLayout'", LinearLayout.class);
    target.makerTwoNameEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_maker_name_two, "field 'makerTwoNameEditText'", EditText.class);
    target.makerTwoPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_maker_phone_two, "field 'makerTwoPhoneEditText'", EditText.class);
    target.makerTwoWeixinEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_maker_weixin_two, "field 'makerTwoWeixinEditText'", EditText.class);
    target.businessOpenImageView = Utils.findRequiredViewAsType(source, R.id.iv_customer_input_to_business_open, "field 'businessOpenImageView'", ImageView.class);
    target.businessInfoLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_customer_input_to_business_info, "field 'businessInfoLinearLayout'", LinearLayout.class);
    target.businessAddLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_customer_input_to_business_add, "field 'businessAddLinearLayout'", LinearLayout.class);
    // The field names use "Data" while the ids use "data". Only the R.id constant decides which
    // view is found.
    target.businessStartDataEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_to_business_start_data, "field 'businessStartDataEditText'", EditText.class);
    target.businessStopDataEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_to_business_stop_data, "field 'businessStopDataEditText'", EditText.class);
    target.businessDataEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_to_business_data, "field 'businessDataEditText'", EditText.class);
    target.farenEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_to_faren, "field 'farenEditText'", EditText.class);
    target.regMoneyEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_to_reg_money, "field 'regMoneyEditText'", EditText.class);
    target.regNumberEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_to_reg_number, "field 'regNumberEditText'", EditText.class);
    target.orgnameEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_to_reg_orgname, "field 'orgnameEditText'", EditText.class);
    target.companyCreditCodeEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_to_credit_code, "field 'companyCreditCodeEditText'", EditText.class);
    target.regOrginEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_reg_organ, "field 'regOrginEditText'", EditText.class);
    target.typeEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_to_types, "field 'typeEditText'", EditText.class);
    target.industryEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_to_industry, "field 'industryEditText'", EditText.class);
    target.regAddressEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_reg_address, "field 'regAddressEditText'", EditText.class);
    target.businessScopeEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_input_to_business_scope, "field 'businessScopeEditText'", EditText.class);
    // The partner, main and change groups each have only an ImageView and a LinearLayout. Unlike
    // the maker and business groups, they have no edit fields bound here.
    target.partnerOpenImageView = Utils.findRequiredViewAsType(source, R.id.iv_customer_input_to_partner_open, "field 'partnerOpenImageView'", ImageView.class);
    target.partnerAddViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_customer_input_to_partner_add, "field 'partnerAddViewLinearLayout'", LinearLayout.class);
    target.mainOpenImageView = Utils.findRequiredViewAsType(source, R.id.iv_customer_input_to_main_open, "field 'mainOpenImageView'", ImageView.class);
    // The field is named memberAddViewLinearLayout but takes the view with the main_add id, so a
    // rename on either side must keep this pairing.
    target.memberAddViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_customer_input_to_main_add, "field 'memberAddViewLinearLayout'", LinearLayout.class);
    target.changeOpenImageView = Utils.findRequiredViewAsType(source, R.id.iv_customer_input_to_change_open, "field 'changeOpenImageView'", ImageView.class);
    target.changeAddViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_customer_input_to_change_add, "field 'changeAddViewLinearLayout'", LinearLayout.class);
    // Start of the FrameLayout group. The ids reuse the field names, except where a line shows
    // otherwise.
    target.fl_CusPhone = Utils.findRequiredViewAsType(source, R.id.fl_CusPhone, "field 'fl_CusPhone'", FrameLayout.class);
    target.fl_CusAddressDescr = Utils.findRequiredViewAsType(source, R.id.fl_CusAddressDescr, "field 'fl_CusAddressDescr'", FrameLayout.class);
    // This field's name does not match its id: it is filled from R.id.fl_Boss. Searching the
    // layout for the field name will not find the view.
    target.fl_CusPfl_Bosshone = Utils.findRequiredViewAsType(source, R.id.fl_Boss, "field 'fl_CusPfl_Bosshone'", FrameLayout.class);
    target.fl_BossPhone = Utils.findRequiredViewAsType(source, R.id.fl_BossPhone, "field 'fl_BossPhone'", FrameLayout.class);
    target.fl_WeiXin = Utils.findRequiredViewAsType(source, R.id.fl_WeiXin, "field 'fl_WeiXin'", FrameLayout.class);
    target.fl_fenlei = Utils.findRequiredViewAsType(source, R.id.fl_fenlei, "field 'fl_fenlei'", FrameLayout.class);
    target.fl_CusWebSite = Utils.findRequiredViewAsType(source, R.id.fl_CusWebSite, "field 'fl_CusWebSite'", FrameLayout.class);
    target.fl_CusEmail = Utils.findRequiredViewAsType(source, R.id.fl_CusEmail, "field 'fl_CusEmail'", FrameLayout.class);
    target.fl_CusTurnover = Utils.findRequiredViewAsType(source, R.id.fl_CusTurnover, "field 'fl_CusTurnover'", FrameLayout.class);
    target.fl_CusNumber = Utils.findRequiredViewAsType(source, R.id.fl_CusNumber, "field 'fl_CusNumber'", FrameLayout.class);
    target.fl_CusTypewrs = Utils.findRequiredViewAsType(source, R.id.fl_CusTypewrs, "field 'fl_CusTypewrs'", FrameLayout.class);
    target.fl_CreateDate = Utils.findRequiredViewAsType(source, R.id.fl_CreateDate, "field 'fl_CreateDate'", FrameLayout.class);
    target.fl_DecisionMaker = Utils.findRequiredViewAsType(source, R.id.fl_DecisionMaker, "field 'fl_DecisionMaker'", FrameLayout.class);
    target.fl_DecisionMakerPhone = Utils.findRequiredViewAsType(source, R.id.fl_DecisionMakerPhone, "field 'fl_DecisionMakerPhone'", FrameLayout.class);
    target.fl_DecisionMakerWeiXin = Utils.findRequiredViewAsType(source, R.id.fl_DecisionMakerWeiXin, "field 'fl_DecisionMakerWeiXin'", FrameLayout.class);
    // The three _two FrameLayouts are bound to fields whose names end in Two instead, following
    // the same pairing as the second maker set above.
    target.fl_DecisionMakerTwo = Utils.findRequiredViewAsType(source, R.id.fl_DecisionMaker_two, "field 'fl_DecisionMakerTwo'", FrameLayout.class);
    target.fl_DecisionMakerPhoneTwo = Utils.findRequiredViewAsType(source, R.id.fl_DecisionMakerPhone_two, "field 'fl_DecisionMakerPhoneTwo'", FrameLayout.class);
    target.fl_DecisionMakerWeiXinTwo = Utils.findRequiredViewAsType(source, R.id.fl_DecisionMakerWeiXin_two, "field 'fl_DecisionMakerWeiXinTwo'", FrameLayout.class);
    target.fl_LegalPerson = Utils.findRequiredViewAsType(source, R.id.fl_LegalPerson, "field 'fl_LegalPerson'", FrameLayout.class);
    target.fl_RegisterMoney = Utils.findRequiredViewAsType(source, R.id.fl_RegisterMoney, "field 'fl_RegisterMoney'", FrameLayout.class);
    target.fl_Registration = Utils.findRequiredViewAsType(source, R.id.fl_Registration, "field 'fl_Registration'", FrameLayout.class);
    target.fl_Organization = Utils.findRequiredViewAsType(source, R.id.fl_Organization, "field 'fl_Organization'", FrameLayout.class);
    target.fl_CreditCode = Utils.findRequiredViewAsType(source, R.id.fl_CreditCode, "field 'fl_CreditCode'", FrameLayout.class);
    target.fl_CusLeiXing = Utils.findRequiredViewAsType(source, R.id.fl_CusLeiXing, "field 'fl_CusLeiXing'", FrameLayout.class);
    target.fl_ByIndustry = Utils.findRequiredViewAsType(source, R.id.fl_ByIndustry, "field 'fl_ByIndustry'", FrameLayout.class);
    target.fl_BusinessTerm_star = Utils.findRequiredViewAsType(source, R.id.fl_BusinessTerm_star, "field 'fl_BusinessTerm_star'", FrameLayout.class);
    target.fl_BusinessTerm_stop = Utils.findRequiredViewAsType(source, R.id.fl_BusinessTerm_stop, "field 'fl_BusinessTerm_stop'", FrameLayout.class);
    target.fl_RegistrationAddress = Utils.findRequiredViewAsType(source, R.id.fl_RegistrationAddress, "field 'fl_RegistrationAddress'", FrameLayout.class);
    target.fl_BusinessDate = Utils.findRequiredViewAsType(source, R.id.fl_BusinessDate, "field 'fl_BusinessDate'", FrameLayout.class);
    target.fl_RegistrationOrgan = Utils.findRequiredViewAsType(source, R.id.fl_RegistrationOrgan, "field 'fl_RegistrationOrgan'", FrameLayout.class);
    target.fl_BusinessScope = Utils.findRequiredViewAsType(source, R.id.fl_BusinessScope, "field 'fl_BusinessScope'", FrameLayout.class);
    // Last binding, and the only TextView besides the first two. If it succeeds, every field
    // listed in unbind() has been assigned a view.
    target.makeLineHindView = Utils.findRequiredViewAsType(source, R.id.tv_make_line_hind, "field 'makeLineHindView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared before the activity's fields are nulled.
    CustomerInputTwoActivity target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing, so the
    // caller must keep to one unbind per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the activity even while the assignments
    // below are still running.
    this.target = null;

    // Each field assigned in the constructor has a matching null assignment here, in the same
    // order. A new binding above needs a line here, or its view stays referenced after unbind.
    target.rightTextView = null;
    target.cunNameEditText = null;
    target.nameFramerLayout = null;
    target.companyNameTextView = null;
    target.phoneTextEditView = null;
    target.addressEditText = null;
    target.bossNameEditText = null;
    target.bossPhoneEditText = null;
    target.bossWeixinEditText = null;
    target.webEditText = null;
    target.emailEditText = null;
    target.turEditText = null;
    target.createDataEditText = null;
    target.customerGroupEditText = null;
    target.customerNumberEditText = null;
    target.stateEditText = null;
    target.makerOpenImageView = null;
    target.makerInfoLinearLayout = null;
    target.makerAddLinearLayout = null;
    target.makerNameEditText = null;
    target.makerPhoneEditText = null;
    target.makerWeixinEditText = null;
    target.makerTwoInfoLinearLayout = null;
    target.makerTwoNameEditText = null;
    target.makerTwoPhoneEditText = null;
    target.makerTwoWeixinEditText = null;
    target.businessOpenImageView = null;
    target.businessInfoLinearLayout = null;
    target.businessAddLinearLayout = null;
    target.businessStartDataEditText = null;
    target.businessStopDataEditText = null;
    target.businessDataEditText = null;
    target.farenEditText = null;
    target.regMoneyEditText = null;
    target.regNumberEditText = null;
    target.orgnameEditText = null;
    target.companyCreditCodeEditText = null;
    target.regOrginEditText = null;
    target.typeEditText = null;
    target.industryEditText = null;
    target.regAddressEditText = null;
    target.businessScopeEditText = null;
    target.partnerOpenImageView = null;
    target.partnerAddViewLinearLayout = null;
    target.mainOpenImageView = null;
    target.memberAddViewLinearLayout = null;
    target.changeOpenImageView = null;
    target.changeAddViewLinearLayout = null;
    // The FrameLayout fields are released in the order they were bound, including
    // fl_CusPfl_Bosshone, which came from R.id.fl_Boss.
    target.fl_CusPhone = null;
    target.fl_CusAddressDescr = null;
    target.fl_CusPfl_Bosshone = null;
    target.fl_BossPhone = null;
    target.fl_WeiXin = null;
    target.fl_fenlei = null;
    target.fl_CusWebSite = null;
    target.fl_CusEmail = null;
    target.fl_CusTurnover = null;
    target.fl_CusNumber = null;
    target.fl_CusTypewrs = null;
    target.fl_CreateDate = null;
    target.fl_DecisionMaker = null;
    target.fl_DecisionMakerPhone = null;
    target.fl_DecisionMakerWeiXin = null;
    target.fl_DecisionMakerTwo = null;
    target.fl_DecisionMakerPhoneTwo = null;
    target.fl_DecisionMakerWeiXinTwo = null;
    target.fl_LegalPerson = null;
    target.fl_RegisterMoney = null;
    target.fl_Registration = null;
    target.fl_Organization = null;
    target.fl_CreditCode = null;
    target.fl_CusLeiXing = null;
    target.fl_ByIndustry = null;
    target.fl_BusinessTerm_star = null;
    target.fl_BusinessTerm_stop = null;
    target.fl_RegistrationAddress = null;
    target.fl_BusinessDate = null;
    target.fl_RegistrationOrgan = null;
    target.fl_BusinessScope = null;
    // After this line the activity holds none of the bound views through these fields. Code that
    // reads them later gets null.
    target.makeLineHindView = null;
  }
}
