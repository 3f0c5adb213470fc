/*
 * Shows the user's orders, marks each as unfinished or ended, and lets the user open, complete or
 * add orders. presenter.start is the single reload path. It runs on create, on pull-to-refresh, on
 * a "complete_order_data" string event, after a successful completion and when
 * CommandDetailActivity returns RESULT_OK. Each successful response replaces the whole list and
 * passes the counts of unfinished and ended orders to the adapter. dynamicCountSuccess drives the
 * badge and description in the dynamic header.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.OrderListAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Order;
import com.dormevik.happyselling.contract.OrderContract;
import com.dormevik.happyselling.presenter.OrderListPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BaseActivity implements OrderContract.View,
    XRecyclerView.LoadingListener {
  @BindView(R.id.tv_desc) TextView tvDesc;
  @BindView(R.id.tv_dynamic_count) TextView tvDynamicCount;
  @BindView(R.id.recyclerView) XRecyclerView recyclerView;
  @BindView(R.id.no_data_state) TextView noDataState;

  private List<Order> mlist = new ArrayList<>();
  private OrderListAdapter adapter;
  private OrderContract.Presenter presenter;

  @Override public int getContentViewId() {
    return R.layout.activity_order;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // the presenter registers itself through setPresenter
    new OrderListPresenter(this, this);
    setLeftIconVisble();
    setRightIconVisible(R.drawable.icon_add);
    setTitle("指令");
    initView();
    // Called after initView so the adapter and list exist before any result reaches success.
    presenter.start();
    EventBus.getDefault().register(this);
  }

  /**
   * Any string can arrive on the bus. Only "complete_order_data", which NoCompleteFragment posts
   * after completing an order, triggers a reload.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(String msg) {
    if ("complete_order_data".equals(msg)) {
      LogUtil.e("刷新数据--------------------");
      presenter.start();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  private void initView() {
    adapter = new OrderListAdapter(mContext, mlist);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setPullRefreshEnabled(true);
    recyclerView.setLoadingMoreEnabled(false);
    recyclerView.setLoadingListener(this);
    recyclerView.setAdapter(adapter);
    adapter.setOnViewInItemClickListener(new CommonRecyclerViewAdapter.OnViewInItemClickListener() {
      @Override public void onViewInItemClick(View v, int position) {
        bundle = new Bundle();
        LogUtil.e(TAG + "position=" + position);
        switch (v.getId()) {
          case R.id.layout_root:
            // The position is one past the list index, so the row at position 1 maps to
            // mlist.get(0).
            bundle.putString("key_oid", mlist.get(position - 1).getOid());
            // onActivityResult checks request code 1 to reload when the detail screen returns
            // RESULT_OK.
            switchToActivityForResult(CommandDetailActivity.class, bundle, 1);
            break;
          case R.id.tv_complete_order:
            // Completes the order directly, without a confirmation dialog; the outcome comes back
            // through orderCompleteSuccess or error.
            presenter.completeOrder(mlist.get(position - 1).getOid());
            break;
        }
      }
    }, R.id.layout_root, R.id.tv_complete_order);
  }

  @Override public void setPresenter(OrderContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override public void success(List<Order> list) {
    int no = 0;
    int yes = 0;
    // There is no paging: every response replaces the whole list.
    mlist.clear();
    if (list != null && list.size() > 0) {
      LogUtil.e(TAG + "list=" + list);
      mlist.addAll(list);
      for (int i = 0; i < mlist.size(); i++) {
        // An order counts as unfinished only when both status and close are "0". For example,
        // orders with (status, close) of ("0","0"), ("1","0") and ("0","1") give no = 1 and yes =
        // 2.
        if (mlist.get(i).getStatus().equals("0") && "0".equals(mlist.get(i).getClose())) {
          mlist.get(i).setFirstC("未完成");
          no++;
        } else {
          yes++;
          mlist.get(i).setFirstC("已结束");
        }
      }
    }
    // The counts are set even for an empty response, so they reset to 0 and 0.
    adapter.setStatusCount(no, yes);

    adapter.notifyDataSetChanged();
    recyclerView.refreshComplete();
    noDataState.setVisibility(mlist.size() == 0 ? View.VISIBLE : View.GONE);
  }

  @Override public void dynamicCountSuccess(String msg) {
    // A count of "0", null or empty hides the badge and shows the plain description. Any other
    // value is shown as the badge text with the new-activity description.
    if ("0".equals(msg) || TextUtils.isEmpty(msg)) {
      tvDynamicCount.setVisibility(View.GONE);
      tvDesc.setText("查看下达的指令");
    } else {
      tvDynamicCount.setText(msg);
      tvDesc.setText("你下达的指令有新的动态");
      tvDynamicCount.setVisibility(View.VISIBLE);
    }
  }

  @Override public void orderCompleteSuccess(String msg) {
    ToastUtil.show(msg);
    // Unlike NoCompleteFragment, this reloads directly instead of posting "complete_order_data".
    EventBus.getDefault().post("refreshWorkingTab");
    presenter.start();
  }

  @Override public void error(String msg) {
    ToastUtil.show(msg);
    recyclerView.refreshComplete();
  }

  @OnClick({ R.id.iv_right_icon, R.id.layout_dynamic }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_right_icon:
        switchToActivity(AddOrderActivity.class);
        break;
      case R.id.layout_dynamic:
        // Hides the badge as the user opens the dynamic list.
        tvDynamicCount.setVisibility(View.GONE);
        switchToActivity(MyCommandActivity.class);
        break;
    }
  }

  @Override public void onRefresh() {
    presenter.start();
  }

  /**
   * Nothing is fetched here because the list has no pages and load-more is turned off in initView.
   */
  @Override public void onLoadMore() {

  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 1:
          presenter.start();
          break;
      }
    }
  }

}
