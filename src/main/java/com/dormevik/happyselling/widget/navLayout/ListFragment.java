/*
 * Shows a page-numbered list of weizhan items from CompanyStationPresenter, filtered by the STYLE
 * argument. onViewCreated creates the presenter. initData then resets paging, wires the
 * XRecyclerView and adapter, and requests page 1. requestListSuccess appends each page and
 * advances Page only after a full page, and onLoadMore asks for the current Page. Only the list
 * callbacks of CompanyStationContract do anything here; the search, banner and share ones are
 * empty.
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
import com.dormevik.happyselling.adapter.CompanyListAdapter;
import com.dormevik.happyselling.base.BaseFragment;
import com.dormevik.happyselling.bussiness.model.Xikeweizhanlb;
import com.dormevik.happyselling.bussiness.model.shaixuan;
import com.dormevik.happyselling.bussiness.model.shuju;
import com.dormevik.happyselling.bussiness.model.weizhan;
import com.dormevik.happyselling.contract.CompanyStationContract;
import com.dormevik.happyselling.presenter.CompanyStationPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ListFragment extends BaseFragment implements CompanyStationContract.View, XRecyclerView.LoadingListener {

    @BindView(R.id.company_list)
    XRecyclerView company_list;

    @BindView(R.id.no_data_state)
    TextView no_data_state;

    private List<weizhan> mWeizhan = new ArrayList<>();
    private CompanyListAdapter mCompanyListAdapter;
    private CompanyStationContract.Presenter companyStationPresenter;
    /**
     * Next page number to request, starting at 1; it only advances in requestListSuccess.
     */
    private int Page = 1;
    /**
     * STYLE argument as a string, given to the adapter and sent with every request.
     */
    private String typewr = "0";
    private String ShowCount = "10";
    public static final String STYLE = "style";

    @Override
    public int getContentViewId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter reaches companyStationPresenter only through setPresenter, which initData
        // relies on when it requests page 1.
        new CompanyStationPresenter(getmActivity(), this);
        initData();
    }


    private void initData() {
        Page = 1;
        // Expects an arguments Bundle. A missing STYLE key gives 0, so typewr becomes "0".
        typewr = Integer.toString(getArguments().getInt(STYLE, 0));
        if (mWeizhan != null) {
            mWeizhan.clear();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getmActivity());
        company_list.setLayoutManager(layoutManager);
        company_list.setPullRefreshEnabled(false);
        company_list.setLoadingListener(this);

        mCompanyListAdapter = new CompanyListAdapter(getmActivity(), mWeizhan, typewr);
        company_list.setAdapter(mCompanyListAdapter);

        // Page and ShowCount go out as strings, e.g. page "1" with count "10".
        companyStationPresenter.requestListData(Page + "", ShowCount, typewr);
    }

    @Override
    public void setPresenter(CompanyStationContract.Presenter presenter) {
        this.companyStationPresenter = presenter;
    }

    @Override
    public void requestSearchError(String msg) {

    }

    @Override
    public void requestSearchSuccess(List<shaixuan> mweizhan) {

    }

    @Override
    public void requestListError(String msg) {
        // Rows and Page are kept, so a load more after an error asks for the same page again.
        company_list.loadMoreComplete();
        company_list.refreshComplete();
        ToastUtil.show(msg);
    }

    @Override
    public void requestListSuccess(List<weizhan> mweizhan) {
        company_list.loadMoreComplete();
        company_list.refreshComplete();

        if(mweizhan != null && mweizhan.size() > 0){
            no_data_state.setVisibility(View.GONE);
            mWeizhan.addAll(mweizhan);

            // The threshold 10 matches ShowCount. With 10 rows, Page goes from 1 to 2 and load
            // more stays on. With 7 rows, Page stays put and load more is turned off because this
            // was the last page.
            if (mweizhan.size() >= 10) {
                Page++;
                company_list.setLoadingMoreEnabled(true);
            } else {
                company_list.setLoadingMoreEnabled(false);
            }

            mCompanyListAdapter.notifyDataSetChanged();
        }

        // Runs after both branches, so an empty reply shows the no-data text only when nothing has
        // been listed yet.
        if(mWeizhan == null || mWeizhan.isEmpty()){
            no_data_state.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void requestBannerSuccess(List<Xikeweizhanlb> xikeweizhanlb) {

    }

    @Override
    public void requestBannerError(String msg) {

    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void requestShareSuccess(shuju data) {

    }

    @Override
    public void requestShareError(String msg) {

    }

    @Override
    public void onLoadMore() {
        // Page already points past the last full page received.
        companyStationPresenter.requestListData(Page + "", ShowCount, typewr);
    }

}
