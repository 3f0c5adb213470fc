/*
 * Lists the user's ApplyList entries. onCreate builds the list view, then creates the presenter
 * and asks it once for the entries. A successful result is appended to mlist, which the adapter
 * reads from, and the no_data_state view is hidden. A null or empty result shows that view
 * instead, and an error only shows a toast. Pull-to-refresh and load-more are turned off, so the
 * list is filled by that single request.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.MyAdapterAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.ApplyList;
import com.dormevik.happyselling.contract.MyApplyContract;
import com.dormevik.happyselling.presenter.MyApplyPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyApplyActivity extends BaseActivity implements MyApplyContract.View {

  @BindView(R.id.person_list) XRecyclerView person_list;
  private MyAdapterAdapter mMyAdapterAdapter;
  private MyApplyContract.Presenter Presenter;
  private List<ApplyList> mlist = new ArrayList<>();

  @Override public int getContentViewId() {
    return R.layout.activity_my_apply;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setLeftIconVisble();
    initView();
    setTitle("我的申请");
    new MyApplyPresenter(this, this);
    // Presenter is assigned only in setPresenter, so this call depends on the MyApplyPresenter
    // constructor having called setPresenter; otherwise it throws a NullPointerException.
    Presenter.requestMyApply();
  }

  private void initView() {
    // The adapter is given mlist itself, which is why addAll followed by notifyDataSetChanged is
    // enough to show new rows.
    mMyAdapterAdapter = new MyAdapterAdapter(mContext, mlist);
    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
    person_list.setLayoutManager(layoutManager);
    person_list.setPullRefreshEnabled(false);
    person_list.setLoadingMoreEnabled(false);
    person_list.setAdapter(mMyAdapterAdapter);
  }

  @Override public void setPresenter(MyApplyContract.Presenter presenter) {
    this.Presenter = presenter;
  }

  @Override public void requestMyApplySuccess(List<ApplyList> list) {
    LogUtil.e("list" + list);

    if (list != null && list.size() > 0) {
      no_data_state.setVisibility(View.GONE);
      mlist.addAll(list);
      mMyAdapterAdapter.notifyDataSetChanged();
    } else {

      no_data_state.setVisibility(View.VISIBLE);
    }
  }

  @Override public void requestMyApplyError(String msg) {
    ToastUtil.show(msg);
  }
}
