/*
 * Shows a screen with a back icon, a right-hand confirm text and its title, and connects it to a
 * MultiselectPresenter. Errors from the presenter appear as a toast, and success messages are
 * ignored.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.contract.MultiselectContract;
import com.dormevik.happyselling.presenter.MultiselectPresenter;
import com.dormevik.happyselling.util.ToastUtil;

public class MultiselectActivity extends BaseActivity implements MultiselectContract.View {

  private MultiselectContract.Presenter presenter;

  @Override public int getContentViewId() {
    return R.layout.activity_multiselect;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The constructed presenter is not kept here; the presenter field is set only through
    // setPresenter.
    new MultiselectPresenter(this, this);
    setRightTextVisible("确定");
    setLeftIconVisble();
    setTitle("指令接收人");
  }

  @Override public void setPresenter(MultiselectContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override public void success(String msg) {

  }

  @Override public void error(String msg) {
    ToastUtil.show(msg);
  }
}
