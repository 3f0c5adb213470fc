/*
 * Shows a paged list of regular meetings in a pull-to-refresh XRecyclerView and opens
 * DayMeetingInfoActivity with an item's oid when that item is tapped. A presenter fetches the data
 * and answers through requestRegularSuccess or requestRegularError. Paging uses a cursor: Oid
 * holds the id of the last item loaded, and an empty Oid asks for the first page. onRefresh and
 * the success handler share the isRefresh flag, so a refresh replaces the list instead of adding
 * to it.
 */
package com.dormevik.happyselling.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.RegularMeetingAdapter;
import com.dormevik.happyselling.base.BaseFragment;
import com.dormevik.happyselling.bussiness.model.SendList;
import com.dormevik.happyselling.bussiness.model.liebiao;
import com.dormevik.happyselling.contract.RegularMeetingContract;
import com.dormevik.happyselling.presenter.RegularMeetingPresenter;
import com.dormevik.happyselling.ui.DayMeetingInfoActivity;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 日常会议.
 */

public class RegularMeetingFragment extends BaseFragment implements RegularMeetingContract.View, XRecyclerView.LoadingListener {

    @BindView(R.id.apply_list)
    XRecyclerView apply_list;
    @BindView(R.id.no_data_state)
    TextView no_data_state;
    private List<liebiao> mLieBiaoList = new ArrayList<>();
    private RegularMeetingAdapter mRegularMeetingAdapter;
    private RegularMeetingContract.Presenter Presenter;
    private boolean isRefresh =false;
    // Oid of the last loaded item, used to request the next page
    private String Oid = "";

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The new presenter is not kept here. The Presenter field is assigned only in
        // setPresenter, so the presenter's constructor must call it before the request below runs,
        // or that call hits a null field.
        new RegularMeetingPresenter(getmActivity(),this);
        // Runs before the first request so that the adapter and loading listener exist when the
        // reply arrives.
        initData();
        Presenter.requestRegular(Oid);

    }

    @Override
    public int getContentViewId() {
        return R.layout.regular_meeting_fragment;
    }

    /**
     * 初始化Data数据.
     */
    private void initData() {
        mRegularMeetingAdapter = new RegularMeetingAdapter(getmActivity(), mLieBiaoList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getmActivity());
        apply_list.setLayoutManager(layoutManager);
        apply_list.setPullRefreshEnabled(true);
        apply_list.setLoadingListener(this);
        apply_list.setAdapter(mRegularMeetingAdapter);
        mRegularMeetingAdapter.setOnViewInItemClickListener(new CommonRecyclerViewAdapter.OnViewInItemClickListener() {
            @Override
            public void onViewInItemClick(View v, int position) {

                Bundle bundle = new Bundle();
                LogUtil.e("position=" + position);
                // The reported position is one past the index into mLieBiaoList, so position 1
                // opens the first meeting.
                bundle.putString("oid", mLieBiaoList.get(position-1).getOid());
                switchToActivity(DayMeetingInfoActivity.class, bundle);
            }
        }, R.id.ll_regular_item);
    }

    public static final String TYLE = "tyle";

    @Override
    public void setPresenter(RegularMeetingContract.Presenter presenter) {
        Presenter = presenter;
    }

    @Override
    public void onRefresh() {

        // Clearing the cursor asks for the first page. isRefresh tells the success handler to drop
        // the old items before it adds the new ones.
        Oid ="";
        isRefresh =true;
        Presenter.requestRegular(Oid);
    }

    @Override
    public void onLoadMore() {
        // Passes the oid of the last loaded item, so the next page starts after it.
        Presenter.requestRegular(Oid);
    }

    @Override
    public void requestRegularError(String msg) {
        // Both spinners are stopped because the failed request may have come from either a refresh
        // or a load-more.
        apply_list.loadMoreComplete();
        apply_list.refreshComplete();
        ToastUtil.show(msg);
    }

    @Override
    public void requestRegularSuccess(List<liebiao> liebiao) {
        apply_list.loadMoreComplete();
        apply_list.refreshComplete();
            LogUtil.e("requestRegularSuccess", "" + liebiao);
            if (liebiao != null && liebiao.size() > 0) {
                no_data_state.setVisibility(View.GONE);
                if (isRefresh) {
                    isRefresh = false;
                    // The old items are cleared only once new data has arrived, so a failed
                    // refresh leaves the previous list on screen.
                    mLieBiaoList.clear();
                }
                mLieBiaoList.addAll(liebiao);
                mRegularMeetingAdapter.setData(mLieBiaoList);
                mRegularMeetingAdapter.notifyDataSetChanged();
                // The last item's IsLast decides paging. With "0", load-more stays on and that
                // item's oid becomes the cursor; for example, a page ending in oid "A9" makes the
                // next load-more send "A9". Any other value turns load-more off.
                String IsLast = liebiao.get(liebiao.size() - 1).getIsLast();
                if ("0".equals(IsLast)) {
                    apply_list.setLoadingMoreEnabled(true);
                    Oid = liebiao.get(liebiao.size() - 1).getOid();
                } else {
                    apply_list.setLoadingMoreEnabled(false);
                }
            } else {
                // An empty or null reply leaves the loaded items in place; the empty-state view
                // shows after a refresh or when nothing is listed.
                no_data_state.setVisibility(isRefresh || mLieBiaoList.isEmpty() ? View.VISIBLE : View.GONE);
            }

    }

    @Override
    public void requestSummaryError(String msg) {

    }

    @Override
    public void requestSummarySuccess(List<SendList> swaps) {

    }
}
