/*
 * Shows the orders ("commands") the user has issued, with pull-to-refresh, and counts how many are
 * open and how many are finished. Tapping a row opens CommandDetailActivity, and the right icon
 * opens AddOrderActivity; both use request code 1. When either returns RESULT_OK, the list is
 * reloaded through presenter.start(). The presenter answers through success or error, and both
 * stop the refresh indicator.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.MyCommandAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Order;
import com.dormevik.happyselling.contract.MyCommandContract;
import com.dormevik.happyselling.presenter.MyCommandPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCommandActivity extends BaseActivity implements MyCommandContract.View, XRecyclerView.LoadingListener {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.no_data_state)
    TextView noDataState;
    private MyCommandContract.Presenter presenter;
    private List<Order> mlist = new ArrayList<>();
    private MyCommandAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_command;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before initView and start, because presenter is assigned only
        // through setPresenter and is used right after.
        new MyCommandPresenter(this,this);
        setLeftIconVisble();
        setRightIconVisible(R.drawable.icon_add);
        setTitle("下达的指令");
        initView();
        presenter.start();
    }

    private void initView() {
        adapter = new MyCommandAdapter(mContext,mlist);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more is off, and onLoadMore below is empty, so the list is never paged.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnViewInItemClickListener(new CommonRecyclerViewAdapter.OnViewInItemClickListener() {
            @Override
            public void onViewInItemClick(View view, int position) {
                // A new Bundle for each click keeps the extras of an earlier click from carrying
                // over.
                bundle = new Bundle();
                LogUtil.e(TAG+"点击的条目="+position);
                switch (view.getId()){
                    case R.id.layout_root:
                        // The reported position is one ahead of the list index: a click reported
                        // as position 1 reads mlist.get(0).
                        bundle.putString("key_oid",mlist.get(position-1).getOid());
                        bundle.putString("key_uid",mlist.get(position-1).getUid());
                        switchToActivityForResult(CommandDetailActivity.class,bundle,1);
                        break;
                }

            }
        }, R.id.layout_root);
    }

    @Override
    public void setPresenter(MyCommandContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(List<Order> list) {
        mlist.clear();
        int no = 0,yes = 0;
        // A null or empty list leaves mlist empty with both counts at 0, so the no-data label is
        // shown.
        if (list != null && list.size() > 0) {
            LogUtil.e(TAG+"list="+list);
            mlist.addAll(list);
            for (int i = 0; i < mlist.size(); i++) {
                // Only close "0" counts as unfinished, and any other value counts as finished. For
                // example, closes "0","1","0" give no=2 and yes=1 and label the rows 未完成, 已结束,
                // 未完成.
                if(mlist.get(i).getClose().equals("0")){
                    no++;
                    mlist.get(i).setFirstC("未完成");
                }
                else{
                    yes++;
                    mlist.get(i).setFirstC("已结束");
                }
            }
        }
        LogUtil.e(TAG+"完成的情况no="+no+",yes="+yes);
        adapter.setStatusCount(no,yes);
        adapter.notifyDataSetChanged();
        noDataState.setVisibility(mlist.size() == 0 ? View.VISIBLE : View.GONE);
        recyclerView.refreshComplete();
    }

    @Override
    public void error(String msg) {
        // On error the previous rows stay on screen; only the refresh indicator is stopped.
        ToastUtil.show(msg);
        recyclerView.refreshComplete();
    }

    @OnClick(R.id.iv_right_icon)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right_icon:
                switchToActivityForResult(AddOrderActivity.class,1);
                break;
        }
    }



    /************刷新******************/
    @Override
    public void onRefresh() {
        presenter.start();
    }

    @Override
    public void onLoadMore() {

    }
    /************刷新******************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload. Backing out of the detail or add screen leaves the
        // list as it was.
        if (resultCode ==RESULT_OK) {
            switch (requestCode) {
                case 1:
                    presenter.start();
                    break;

            }
        }
    }
}
