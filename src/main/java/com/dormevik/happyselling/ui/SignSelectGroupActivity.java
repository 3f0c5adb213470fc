/*
 * Lists members loaded through SignPresenter, then returns the tapped member's name and oid to the
 * caller with result code 1 and closes. The adapter is set only when the presenter reports success
 * with a non-empty list, so otherwise the list view stays empty.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.SignSelectGroupAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.SignSelectGroupBean;
import com.dormevik.happyselling.presenter.SignPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;

/**
 * 功　　能：选择成员
 */

public class SignSelectGroupActivity extends BaseActivity {
  @BindView(R.id.lv_sign_select_group_list)
  ListView mListView;

  private SignSelectGroupAdapter adapter;
  private ArrayList<SignSelectGroupBean> list;

  @Override
  public int getContentViewId() {
    return R.layout.activity_sign_select_group;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout is set before ButterKnife.bind, which needs the views to be present in order to
    // find them.
    setContentView(getContentViewId());
    ButterKnife.bind(this);

    initView();
    loadMemberInfo();
  }

  private void initView() {
    setLeftIconVisble();
    setTitle("选择成员");
    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // position indexes list directly, which matches the adapter built from that same list.
        intent.putExtra("name", list.get(position).getName());
        intent.putExtra("oid", list.get(position).getOid());
        setResult(1, intent);
        finish();
      }
    });
  }

  private void loadMemberInfo() {
    SignPresenter signPresenter = new SignPresenter(this);
    signPresenter.SignMemberList(new AsynCallBack() {
      @Override
      public void onSuccess(Object object) {
        // A success value equal to "0" is skipped. Any other value must be an ArrayList, or the
        // cast throws ClassCastException.
        if (!object.equals("0")) {
          list = (ArrayList<SignSelectGroupBean>) object;
          if (list != null && list.size() > 0) {
            adapter = new SignSelectGroupAdapter(SignSelectGroupActivity.this, list);
            mListView.setAdapter(adapter);
          }
        }
      }

      @Override
      public void onError(Object object) {//获取数据失败提示
        // Shows the error object's string form; a null error shows "null".
        ToastUtil.show(object + "");
      }
    });
  }
}
