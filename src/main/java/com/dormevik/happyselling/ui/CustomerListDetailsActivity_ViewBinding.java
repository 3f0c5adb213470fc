/*
 * Binds the 37 views of CustomerListDetailsActivity to its fields by resource ID and nulls them
 * again in unbind. The one-argument constructor searches the activity's decor view and the
 * two-argument one searches any given root. Every lookup is required and type checked, so the
 * layout must contain all 37 IDs with matching view classes. After unbind the binding is spent,
 * and a second call throws.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.dormevik.happyselling.R;

/**
 * 客户列表详情
 */
public class CustomerListDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; it also records whether unbind has already run.
   */
  private CustomerListDetailsActivity target;

  @UiThread
  public CustomerListDetailsActivity_ViewBinding(CustomerListDetailsActivity target) {
    // Delegates with the window's decor view as the search root, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerListDetailsActivity_ViewBinding(CustomerListDetailsActivity target, View source) {
    this.target = target;

    // Lookups run in this order and stop at the first missing or mistyped view, which throws with
    // the field description given here.
    target.iv_right_icon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'iv_right_icon'", ImageView.class);
    target.ll_group_manager = Utils.findRequiredViewAsType(source, R.id.ll_group_manager, "field 'll_group_manager'", LinearLayout.class);
    target.tv_communicate = Utils.findRequiredViewAsType(source, R.id.tv_communicate, "field 'tv_communicate'", TextView.class);
    // btn_call is typed as Button, so the view with that ID must be a Button or a subclass of it.
    target.btn_call = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'btn_call'", Button.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_communicate_content = Utils.findRequiredViewAsType(source, R.id.tv_communicate_content, "field 'tv_communicate_content'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // scrollView is bound as a ScrollView and gv_image below as a GridView; each cast is checked
    // against the declared class.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // flex_group and the flex_ fields below are FlexboxLayout containers from the flexbox library.
    target.flex_group = Utils.findRequiredViewAsType(source, R.id.flex_group, "field 'flex_group'", FlexboxLayout.class);
    // Six info sections (base, decision, business, shareholder, main person, change) follow one
    // pattern: a tv_ header, an ll_ container and a flex_ layout, bound in that order.
    target.tv_base_info = Utils.findRequiredViewAsType(source, R.id.tv_base_info, "field 'tv_base_info'", TextView.class);
    target.ll_base_info = Utils.findRequiredViewAsType(source, R.id.ll_base_info, "field 'll_base_info'", LinearLayout.class);
    target.flex_base_info = Utils.findRequiredViewAsType(source, R.id.flex_base_info, "field 'flex_base_info'", FlexboxLayout.class);
    target.tv_decision_info = Utils.findRequiredViewAsType(source, R.id.tv_decision_info, "field 'tv_decision_info'", TextView.class);
    target.ll_decision_info = Utils.findRequiredViewAsType(source, R.id.ll_decision_info, "field 'll_decision_info'", LinearLayout.class);
    target.flex_decision_info = Utils.findRequiredViewAsType(source, R.id.flex_decision_info, "field 'flex_decision_info'", FlexboxLayout.class);
    target.tv_business_info = Utils.findRequiredViewAsType(source, R.id.tv_business_info, "field 'tv_business_info'", TextView.class);
    target.ll_business_info = Utils.findRequiredViewAsType(source, R.id.ll_business_info, "field 'll_business_info'", LinearLayout.class);
    target.flex_business_info = Utils.findRequiredViewAsType(source, R.id.flex_business_info, "field 'flex_business_info'", FlexboxLayout.class);
    target.tv_shareholder_info = Utils.findRequiredViewAsType(source, R.id.tv_shareholder_info, "field 'tv_shareholder_info'", TextView.class);
    target.ll_shareholder_info = Utils.findRequiredViewAsType(source, R.id.ll_shareholder_info, "field 'll_shareholder_info'", LinearLayout.class);
    target.flex_shareholder_info = Utils.findRequiredViewAsType(source, R.id.flex_shareholder_info, "field 'flex_shareholder_info'", FlexboxLayout.class);
    target.tv_main_person_info = Utils.findRequiredViewAsType(source, R.id.tv_main_person_info, "field 'tv_main_person_info'", TextView.class);
    target.ll_main_person_info = Utils.findRequiredViewAsType(source, R.id.ll_main_person_info, "field 'll_main_person_info'", LinearLayout.class);
    target.flex_main_person_info = Utils.findRequiredViewAsType(source, R.id.flex_main_person_info, "field 'flex_main_person_info'", FlexboxLayout.class);
    target.tv_change_info = Utils.findRequiredViewAsType(source, R.id.tv_change_info, "field 'tv_change_info'", TextView.class);
    target.ll_change_info = Utils.findRequiredViewAsType(source, R.id.ll_change_info, "field 'll_change_info'", LinearLayout.class);
    target.flex_change_info = Utils.findRequiredViewAsType(source, R.id.flex_change_info, "field 'flex_change_info'", FlexboxLayout.class);
    target.gv_image = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gv_image'", GridView.class);
    // layout2 through layout6 are five LinearLayout fields, each bound under the ID of the same
    // name.
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layout4'", LinearLayout.class);
    target.layout5 = Utils.findRequiredViewAsType(source, R.id.layout5, "field 'layout5'", LinearLayout.class);
    target.layout6 = Utils.findRequiredViewAsType(source, R.id.layout6, "field 'layout6'", LinearLayout.class);
    // The resource ID keeps the capital C of the field name, and the lookup needs that exact
    // spelling.
    target.ll_Communicate_content = Utils.findRequiredViewAsType(source, R.id.ll_Communicate_content, "field 'll_Communicate_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes any later unbind throw IllegalStateException.
    CustomerListDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here in the same order, so the activity no
    // longer holds its views after unbinding.
    target.iv_right_icon = null;
    target.ll_group_manager = null;
    target.tv_communicate = null;
    target.btn_call = null;
    target.tv_company_name = null;
    target.tv_communicate_content = null;
    target.tv_state = null;
    target.tv_time = null;
    target.iv_head = null;
    target.tv_name = null;
    target.scrollView = null;
    target.flex_group = null;
    target.tv_base_info = null;
    target.ll_base_info = null;
    target.flex_base_info = null;
    target.tv_decision_info = null;
    target.ll_decision_info = null;
    target.flex_decision_info = null;
    target.tv_business_info = null;
    target.ll_business_info = null;
    target.flex_business_info = null;
    target.tv_shareholder_info = null;
    target.ll_shareholder_info = null;
    target.flex_shareholder_info = null;
    target.tv_main_person_info = null;
    target.ll_main_person_info = null;
    target.flex_main_person_info = null;
    target.tv_change_info = null;
    target.ll_change_info = null;
    target.flex_change_info = null;
    target.gv_image = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.layout5 = null;
    target.layout6 = null;
    target.ll_Communicate_content = null;
  }
}
