/*
 * Lists daofang records from ContractFragmentPresenter in an XRecyclerView, one page at a time,
 * with load-more only. onViewCreated creates the presenter, binds the adapter to mContractList and
 * asks for the first page with an empty LastOid. requestListSuccess appends each page and reads
 * the paging cursor from the last row, and onLoadMore sends that cursor back. mContractList is
 * shared with the adapter and only grows until the view is created again.
 */
package com.dormevik.happyselling.widget.navLayout;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.ContractListAdapter;
import com.dormevik.happyselling.base.BaseFragment;
import com.dormevik.happyselling.bussiness.model.daofang;
import com.dormevik.happyselling.contract.ContractFragmentContract;
import com.dormevik.happyselling.presenter.ContractFragmentPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 公司资料
 */

public class ContractFragment extends BaseFragment implements ContractFragmentContract.View, XRecyclerView.LoadingListener {

    @BindView(R.id.company_list)
    XRecyclerView company_list;

    @BindView(R.id.no_data_state)
    TextView no_data_state;

    /**
     * This list is handed to the adapter in initView. Rows are added to it and then
     * notifyDataSetChanged is called, so it must not be replaced with a new list.
     */
    private List<daofang> mContractList = new ArrayList<>();
    private ContractListAdapter mContractListAdapter;
    private ContractFragmentContract.Presenter Presenter;
    /**
     * Cursor for the next page: the tid of the last row received, or empty for the first page.
     * ShowCount is the page size sent to the presenter.
     */
    private String LastOid = "";
    private String ShowCount = "10";
    /**
     * Holds getIsLast() of the last row; "0" means more pages exist.
     */
    private String IsLast = "";

    @Override
    public int getContentViewId() {
        return R.layout.fragment_contract;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.e("ContractFragment1");

        // The presenter object is not kept here. Presenter is set only through setPresenter, so
        // this constructor must have called setPresenter before requestListData runs below.
        new ContractFragmentPresenter(getmActivity(), this);
        initView();
        LastOid = "";
        Presenter.requestListData(LastOid, ShowCount);

        // Empties rows kept from an earlier view of this same fragment instance.
        if (mContractList != null) {
            mContractList.clear();
        }
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getmActivity());
        company_list.setLayoutManager(layoutManager);
        // Pull-to-refresh is off, so onRefresh stays empty and only load more triggers further
        // requests.
        company_list.setPullRefreshEnabled(false);
        company_list.setLoadingListener(this);
        mContractListAdapter = new ContractListAdapter(getmActivity(), mContractList);
        company_list.setAdapter(mContractListAdapter);
    }

    @Override
    public void setPresenter(ContractFragmentContract.Presenter presenter) {
        this.Presenter = presenter;
    }

    @Override
    public void requestListError(String msg) {
        ToastUtil.show(msg);
        // Both indicators are stopped because either the first load or a load more may be pending.
        // Rows and LastOid stay as they were, so a retry asks for the same page.
        company_list.refreshComplete();
        company_list.loadMoreComplete();
    }

    @Override
    public void requestListSuccess(List<daofang> daofangList) {
        company_list.refreshComplete();
        company_list.loadMoreComplete();
        LogUtil.e("mContractList=" + mContractList);
        if(daofangList != null && daofangList.size() > 0){
            no_data_state.setVisibility(View.GONE);

            mContractList.addAll(daofangList);
            // Example: a page of 10 rows whose last row has isLast "0" and tid "T10" enables load
            // more, and the next request starts after "T10". Any other isLast, including null,
            // disables load more and leaves LastOid unchanged.
            IsLast = mContractList.get(mContractList.size() - 1).getIsLast();
            if ("0".equals(IsLast)) {
                company_list.setLoadingMoreEnabled(true);
                LastOid = mContractList.get(mContractList.size() - 1).getTid();
            } else {
                company_list.setLoadingMoreEnabled(false);
            }

            mContractListAdapter.notifyDataSetChanged();

        }else{
            // A null or empty page shows the no-data text only when no rows are listed.
            no_data_state.setVisibility(mContractList.isEmpty() ? View.VISIBLE : View.GONE);
        }
        LogUtil.e("daofang=" + daofangList);
        LogUtil.e("mContractList=" + mContractList);
    }


    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // Requests the page after LastOid; requestListSuccess appends the reply.
        Presenter.requestListData(LastOid, ShowCount);
    }

}
