/*
 * Lists meeting summaries page by page, with pull-to-refresh and load-more, and opens a detail
 * screen when a row is tapped. Requests go through a RegularMeetingContract presenter, and results
 * come back through requestSummarySuccess or requestSummaryError. Page, isRefresh and
 * mSendListList carry the paging state between these callbacks. The contract's regular-meeting
 * callbacks are left empty here.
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
import com.dormevik.happyselling.adapter.SummaryAdapter;
import com.dormevik.happyselling.base.BaseFragment;
import com.dormevik.happyselling.bussiness.model.SendList;
import com.dormevik.happyselling.bussiness.model.liebiao;
import com.dormevik.happyselling.contract.RegularMeetingContract;
import com.dormevik.happyselling.presenter.RegularMeetingPresenter;
import com.dormevik.happyselling.ui.MeetingSummaryActivity;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SummaryFragment extends BaseFragment implements RegularMeetingContract.View, XRecyclerView.LoadingListener {
    @BindView(R.id.apply_list)
    XRecyclerView apply_list;
    @BindView(R.id.no_data_state)
    TextView no_data_state;
    private List<SendList> mSendListList = new ArrayList<SendList>();
    private SummaryAdapter mSummaryAdapter;
    private RegularMeetingContract.Presenter Presenter;
    private boolean isRefresh = false;
    private int Page = 1;            //界面显示页数
    private String ShowCount = "10";//每页显示条数

    @Override
    public int getContentViewId() {
        return R.layout.summary_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Presenter is assigned only in setPresenter, so the request two lines down relies on that
        // callback having run during this constructor call.
        new RegularMeetingPresenter(getmActivity(), this);
        initView();
        Presenter.requestSummary(Page + "", ShowCount);
    }

    private void initView() {
        mSummaryAdapter = new SummaryAdapter(getmActivity(), mSendListList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getmActivity());
        apply_list.setLayoutManager(layoutManager);
        apply_list.setPullRefreshEnabled(true);
        apply_list.setLoadingListener(this);
        apply_list.setAdapter(mSummaryAdapter);
        mSummaryAdapter.setOnViewInItemClickListener(new CommonRecyclerViewAdapter.OnViewInItemClickListener() {
                @Override
                public void onViewInItemClick(View v, int position) {
                    Bundle bundle = new Bundle();
                    LogUtil.e("position=" + position);
                    // Positions reported by the list are offset by one from the data, so tapping
                    // position 3 opens the summary at index 2 of mSendListList.
                    bundle.putString("oid", mSendListList.get(position - 1).getOid());
                    switchToActivity(MeetingSummaryActivity.class, bundle);
                }
            }, R.id.ll_regular_item
        );
    }

    @Override
    public void requestRegularSuccess(List<liebiao> liebiao) {
    }

    @Override
    public void requestSummarySuccess(List<SendList> sendList) {
        // Both spinners are stopped, whichever action started the request.
        apply_list.loadMoreComplete();
        apply_list.refreshComplete();
        if (sendList != null && sendList.size() > 0) {
            LogUtil.e("requestRegularSuccess111", sendList + "");
            no_data_state.setVisibility(View.GONE);
            // A refresh clears the old rows only once a non-empty page has arrived, so an empty or
            // failed refresh leaves the earlier list in place.
            if (isRefresh) {
                isRefresh = false;
                mSendListList.clear();
            }
            mSendListList.addAll(sendList);
            mSummaryAdapter.setData(mSendListList);
            mSummaryAdapter.notifyDataSetChanged();
            // Only the last item's IsLast flag is checked. "0" enables load-more and advances
            // Page, for example from 1 to 2, so the next onLoadMore fetches the following page;
            // any other value turns load-more off.
            String IsLast = sendList.get(sendList.size() - 1).getIsLast();
            if ("0".equals(IsLast)) {
                apply_list.setLoadingMoreEnabled(true);
                Page++;
            } else {
                apply_list.setLoadingMoreEnabled(false);
            }
        } else {
            // With an empty page, the placeholder shows during a refresh or when nothing has been
            // loaded. isRefresh stays true until a non-empty page arrives.
            no_data_state.setVisibility(isRefresh || mSendListList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void requestSummaryError(String msg) {
        apply_list.loadMoreComplete();
        apply_list.refreshComplete();
        ToastUtil.show(msg);
    }

    @Override
    public void requestRegularError(String msg) {
    }

    @Override
    public void onRefresh() {
        // Resetting Page to 1 and setting isRefresh makes the next non-empty result replace the
        // list instead of appending to it.
        Page = 1;
        isRefresh = true;
        Presenter.requestSummary(Page + "", ShowCount);
    }

    @Override
    public void onLoadMore() {
        Presenter.requestSummary(Page + "", ShowCount);
    }

    @Override
    public void setPresenter(RegularMeetingContract.Presenter presenter) {
        this.Presenter = presenter;
    }
}
