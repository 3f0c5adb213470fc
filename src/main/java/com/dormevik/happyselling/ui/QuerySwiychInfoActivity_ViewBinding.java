/*
 * Connects the twenty-one view fields of a QuerySwiychInfoActivity to views found by id, and later
 * breaks that link. Construction looks up every id in the source view with Butter Knife's
 * findRequiredViewAsType, which fails on the first id that is absent or of the wrong class, so
 * construction either sets every field or does not finish. The instance keeps the activity in
 * target until unbind, which nulls the same fields. Unbind may run only once per binding.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.dormevik.happyselling.R;

public class QuerySwiychInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null after unbind, which is how a second unbind
   * call is detected.
   */
  private QuerySwiychInfoActivity target;

  @UiThread
  public QuerySwiychInfoActivity_ViewBinding(QuerySwiychInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuerySwiychInfoActivity_ViewBinding(QuerySwiychInfoActivity target, View source) {
    this.target = target;

    // Each quoted string names the field only for the error message if the lookup fails. The id
    // and the class must match the layout.
    target.tvStateTextView = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvStateTextView'", TextView.class);
    target.companyNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'companyNameTextView'", TextView.class);
    target.farenTextView = Utils.findRequiredViewAsType(source, R.id.tv_faren, "field 'farenTextView'", TextView.class);
    target.zibenTextView = Utils.findRequiredViewAsType(source, R.id.tv_ziben, "field 'zibenTextView'", TextView.class);
    target.shijianTextView = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'shijianTextView'", TextView.class);
    // Flexbox fields and LinearLayout fields come in matching groups of five: the business one
    // plus the unnumbered, 1, 2 and 3 variants, each under its own id.
    target.business_box_Layout = Utils.findRequiredViewAsType(source, R.id.flex_box_business, "field 'business_box_Layout'", FlexboxLayout.class);
    target.flex_box_Layout = Utils.findRequiredViewAsType(source, R.id.flex_box_Layout, "field 'flex_box_Layout'", FlexboxLayout.class);
    target.flex_box_Layout1 = Utils.findRequiredViewAsType(source, R.id.flex_box_Layout1, "field 'flex_box_Layout1'", FlexboxLayout.class);
    target.flex_box_Layout2 = Utils.findRequiredViewAsType(source, R.id.flex_box_Layout2, "field 'flex_box_Layout2'", FlexboxLayout.class);
    target.flex_box_Layout3 = Utils.findRequiredViewAsType(source, R.id.flex_box_Layout3, "field 'flex_box_Layout3'", FlexboxLayout.class);
    target.business_ll_Layout = Utils.findRequiredViewAsType(source, R.id.ll_box_business, "field 'business_ll_Layout'", LinearLayout.class);
    target.flex_ll_Layout = Utils.findRequiredViewAsType(source, R.id.ll_box_Layout, "field 'flex_ll_Layout'", LinearLayout.class);
    target.flex_ll_Layout1 = Utils.findRequiredViewAsType(source, R.id.ll_box_Layout1, "field 'flex_ll_Layout1'", LinearLayout.class);
    target.flex_ll_Layout2 = Utils.findRequiredViewAsType(source, R.id.ll_box_Layout2, "field 'flex_ll_Layout2'", LinearLayout.class);
    target.flex_ll_Layout3 = Utils.findRequiredViewAsType(source, R.id.ll_box_Layout3, "field 'flex_ll_Layout3'", LinearLayout.class);
    target.baseTextView = Utils.findRequiredViewAsType(source, R.id.tv_base, "field 'baseTextView'", TextView.class);
    target.businessTextView = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'businessTextView'", TextView.class);
    target.partTextView = Utils.findRequiredViewAsType(source, R.id.tv_parter, "field 'partTextView'", TextView.class);
    target.memberTextView = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'memberTextView'", TextView.class);
    target.changeTextView = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'changeTextView'", TextView.class);
    target.addCustomerButton = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'addCustomerButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuerySwiychInfoActivity target = this.target;
    // Guards against a second unbind: the first call clears target, so any later call throws here
    // before touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field set in the constructor, in the same order, so the activity no longer holds
    // these views after unbinding.
    target.tvStateTextView = null;
    target.companyNameTextView = null;
    target.farenTextView = null;
    target.zibenTextView = null;
    target.shijianTextView = null;
    target.business_box_Layout = null;
    target.flex_box_Layout = null;
    target.flex_box_Layout1 = null;
    target.flex_box_Layout2 = null;
    target.flex_box_Layout3 = null;
    target.business_ll_Layout = null;
    target.flex_ll_Layout = null;
    target.flex_ll_Layout1 = null;
    target.flex_ll_Layout2 = null;
    target.flex_ll_Layout3 = null;
    target.baseTextView = null;
    target.businessTextView = null;
    target.partTextView = null;
    target.memberTextView = null;
    target.changeTextView = null;
    target.addCustomerButton = null;
  }
}
