/*
 * Shows a paged, pull-to-refresh list of cloud disk file dynamics and opens a file preview when an
 * item's file area is tapped. onCreate creates an EnterPriseCloudPresenter, which sets the
 * Presenter field through setPresenter, and requests page 1 with a page size of 10.
 * requestDynamicsSuccess appends each non-empty page and advances Page, and an empty page turns
 * load-more off and shows the no-data view if nothing is listed. onRefresh resets Page and sets
 * isRefresh, so the next response replaces the list.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.DynamicsAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CloudDiskIndexBean;
import com.dormevik.happyselling.bussiness.model.YunFilesBean;
import com.dormevik.happyselling.bussiness.response.CloudDynamicsResponse;
import com.dormevik.happyselling.contract.EnterpriseCloudDiskContract;
import com.dormevik.happyselling.presenter.EnterPriseCloudPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 动态
 */
public class DynamicsActivity extends BaseActivity implements EnterpriseCloudDiskContract.View, XRecyclerView.LoadingListener {

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;

    private EnterpriseCloudDiskContract.Presenter Presenter;
    private DynamicsAdapter mAdapter;
    /**
     * Set by pull-to-refresh so the next response replaces the list rather than
     * appending. The initial load starts with an empty list, so it does not need the flag.
     */
    private boolean isRefresh = false;
    private List<YunFilesBean> mlist = new ArrayList<>();
    /**
     * Next page to request, advanced only after a non-empty response; the page size is sent as the
     * string "10".
     */
    private int Page = 1;
    private String PageSize = "10";

    @Override
    public int getContentViewId() {
        return R.layout.activity_dynamics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new EnterPriseCloudPresenter(this, this);
        initView();
        setTitle("云盘动态");
        setLeftIconVisble();
        Presenter.requestDynamics("" + Page, PageSize);
    }

    private void initView() {
        mAdapter = new DynamicsAdapter(mContext, mlist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xrecyclerview.setLayoutManager(layoutManager);
        xrecyclerview.setPullRefreshEnabled(true);
        xrecyclerview.setLoadingListener(this);
        xrecyclerview.setAdapter(mAdapter);

        // The listener is attached only to the R.id.ll_file view inside each item, not to the
        // whole row.
        mAdapter.setOnViewInItemClickListener(new CommonRecyclerViewAdapter.OnViewInItemClickListener() {
            @Override
            public void onViewInItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                // Subtracts one to map the reported position onto the index in mlist; the bean is
                // passed to FilePreviewActivity as a Serializable.
                bundle.putSerializable("bean", (Serializable) mlist.get(position-1));
                switchToActivity(FilePreviewActivity.class, bundle);
            }
        }, R.id.ll_file);
    }

    @Override
    public void setPresenter(EnterpriseCloudDiskContract.Presenter presenter) {
        this.Presenter = presenter;
    }

    @Override
    public void requestError(String msg) {
        ToastUtil.show(msg);
        // Finishing both indicators on error stops whichever of refresh or load-more was running.
        xrecyclerview.refreshComplete();
        xrecyclerview.loadMoreComplete();
    }

    @Override
    public void requestRequestIndex(CloudDiskIndexBean data) {

    }

    @Override
    public void requestDeleteFileSuccess(String msg) {

    }

    @Override
    public void onRefresh() {
        Page = 1;
        isRefresh = true;
        Presenter.requestDynamics("" + Page, PageSize);
    }

    @Override
    public void onLoadMore() {
        // Load-more reuses the current Page, which the previous successful response has already
        // advanced.
        Presenter.requestDynamics("" + Page, PageSize);
    }

    @Override
    public void requestDynamicsSuccess(List<YunFilesBean> data) {
        xrecyclerview.refreshComplete();
        xrecyclerview.loadMoreComplete();
        // A non-empty page clears the list first only after a refresh, then appends and counts the
        // page, so pages 1, 2 and 3 come from three successive calls.
        if (data != null && data.size() > 0) {
            LogUtil.e("requestDynamicsSuccess====" + data);
            no_data_state.setVisibility(View.GONE);
            if (isRefresh) {
                mlist.clear();
                isRefresh = false;
            }
            Page++;
            mlist.addAll(data);
            mAdapter.notifyDataSetChanged();
            xrecyclerview.setLoadingMoreEnabled(true);
        } else {
            // An empty page ends paging; after a refresh it also empties the list so old rows do
            // not stay on screen.
            xrecyclerview.setLoadingMoreEnabled(false);
            if (isRefresh) {
                mlist.clear();
                mAdapter.notifyDataSetChanged();
                isRefresh = false;
            }
            // The no-data view appears only when the list ends up empty, so an empty later page
            // keeps the existing rows visible.
            if (mlist == null || mlist.size() == 0) {
                no_data_state.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void requestFileSearchSuccess(CloudDynamicsResponse response) {

    }
}
