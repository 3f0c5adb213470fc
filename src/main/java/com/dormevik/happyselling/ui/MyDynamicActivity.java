/*
 * Lists one user's dynamic posts in a list with pull-to-refresh and load-more, paging by the oid
 * of the last row received. The first load, each refresh and each load-more all call
 * presenter.dynamicList(uid, lastoid), and the results come back through success or error. The
 * presenter field is assigned only through setPresenter, and onCreate calls dynamicList right
 * after constructing MyDynamicPresenter. lastoid and isRefresh are shared between these paths.
 * Tapping a row opens its detail screen for a result, and a RESULT_OK return reloads from the
 * first page.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.MyDynamicAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.MyDynamicBean;
import com.dormevik.happyselling.bussiness.response.MyDynamicResponse;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.MyDynamicContract;
import com.dormevik.happyselling.presenter.MyDynamicPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyDynamicActivity extends BaseActivity implements MyDynamicContract.View, XRecyclerView.LoadingListener {
    @BindView(R.id.no_data_state)
    TextView noDataState;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private MyDynamicContract.Presenter presenter;

    private List<MyDynamicBean> mlist = new ArrayList<>();
    private MyDynamicAdapter adapter;
    private boolean isRefresh = true;
    /**
     * Empty means the first page. After a success it holds the oid of the last row received, or
     * empty when a page came back with no rows.
     */
    private String lastoid = "";
    /**
     * Defaults to the signed-in user's oid, read from Constants.user when the activity object is
     * created.
     */
    private String uid = Constants.user.getOid();
    private String name="我的动态";

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_dynamic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new MyDynamicPresenter(this, this);
        setLeftIconVisble();
        initView();
        // When any extras are present, both uid and name are replaced from them.
        if (this.getIntent().getExtras() != null) {
            uid = this.getIntent().getExtras().getString("key_oid");
            name = this.getIntent().getExtras().getString("key_name");
        }
        // The signed-in user gets the fixed title; anyone else gets name followed by the suffix.
        if (Constants.user.getOid().equals(uid)) {
            setTitle("我的动态");
        } else {
            setTitle(name+"的动态");
        }
        presenter.dynamicList(uid, lastoid);
    }

    private void initView() {
        adapter = new MyDynamicAdapter(mContext, mlist);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setAdapter(adapter);

        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                bundle = new Bundle();
                // Offsets the reported position by one before indexing mlist; for example, a click
                // reported at 1 opens the row at index 0.
                bundle.putString("key_oid", mlist.get(position - 1).getOid());
                // Request code 1 is the one onActivityResult checks before refreshing.
                switchToActivityForResult(DynamicDetailActivity.class, bundle, 1);
            }
        });
    }

    @Override
    public void setPresenter(MyDynamicContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(MyDynamicResponse bean) {
        // The first page after a refresh clears the old rows, even when it is empty.
        if (isRefresh) {
            mlist.clear();
            isRefresh = false;
        }
        if (bean != null && bean.getResults() != null && bean.getResults().size() > 0) {
            mlist.addAll(bean.getResults());
            // Keeps the last row's oid as the cursor for the next onLoadMore. For example, a page
            // ending in oid X makes the next request dynamicList(uid, X).
            lastoid = bean.getResults().get(bean.getResults().size() - 1).getOid();
        } else {
            // An empty or missing page ends paging: clearing lastoid turns load-more off below.
            lastoid = "";
        }
        adapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(lastoid)) {
            recyclerView.setLoadingMoreEnabled(true);
        } else {
            recyclerView.setLoadingMoreEnabled(false);
        }
        if (mlist.size() == 0) {
            noDataState.setVisibility(View.VISIBLE);
        } else {
            noDataState.setVisibility(View.GONE);
        }
        // Both list spinners are stopped, whichever request produced this result.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();

    }

    @Override
    public void error(String msg) {
        ToastUtil.show(msg);
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
    }

    @Override
    public void onRefresh() {
        // Resetting the cursor and the flag makes the next success replace the rows instead of
        // appending to them.
        lastoid = "";
        isRefresh = true;
        presenter.dynamicList(uid, lastoid);
    }

    @Override
    public void onLoadMore() {
        presenter.dynamicList(uid, lastoid);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            onRefresh();
        }
    }
}
