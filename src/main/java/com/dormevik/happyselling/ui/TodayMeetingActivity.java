/*
 * Shows a paged, pull-to-refresh list of today's meetings and opens MeetDetailActivity for the
 * tapped item. TodayMeetingPresenter delivers pages through requestSuccess and failures through
 * requestError. Page and isRefresh link onRefresh and onLoadMore to the handling of each response.
 * The activity registers with EventBus in onCreate and unregisters in onDestroy. While registered,
 * a NotifyUpdateEvent with style "refresh_data" reloads the first page.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.TodayMeetingAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.bussiness.model.NowList;
import com.dormevik.happyselling.contract.TodayMeetingContract;
import com.dormevik.happyselling.presenter.TodayMeetingPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TodayMeetingActivity extends BaseActivity implements TodayMeetingContract.View,XRecyclerView.LoadingListener{
    /**
     * Filled by TodayMeetingActivity_ViewBinding from the layout ids.
     */
    @BindView(R.id.today_meeting_list)
    XRecyclerView today_meeting_list;
    @BindView(R.id.no_data_state)
    TextView no_data_state;
    private TodayMeetingAdapter mTodayMeetingAdapter;
    /**
     * Next page for load-more. It is reset to 1 only when a refresh's response arrives.
     */
    private int Page=1;
    private String ShowCount = "10";
    private List<NowList> mNowList = new ArrayList<>();
    private boolean isRefresh = false;

    private TodayMeetingContract.Presenter Presenter;
    @Override
    public int getContentViewId() {
        return R.layout.activity_today_meeting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("今天会议");
        setLeftIconVisble();
        new TodayMeetingPresenter(this, this);
        EventBus.getDefault().register(this);

        initView();

        // The first load always asks for page "1".
        Presenter.requestTodayMeeting("1", ShowCount);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        LogUtil.e("eventaaaaaaaaaaaaa" + event.getStyle());
        if (event.getStyle().equals("refresh_data")) {
            isRefresh = true;
            Presenter.requestTodayMeeting("1", ShowCount);
        }
    }

    private void initView() {
        mTodayMeetingAdapter = new TodayMeetingAdapter(mContext,mNowList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        today_meeting_list.setLayoutManager(layoutManager);
        today_meeting_list.setPullRefreshEnabled(true);
        today_meeting_list.setLoadingListener(this);
        today_meeting_list.setAdapter(mTodayMeetingAdapter);

        mTodayMeetingAdapter.setOnViewInItemClickListener(new CommonRecyclerViewAdapter.OnViewInItemClickListener() {
            @Override
            public void onViewInItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                // The click position is one ahead of the list index, so position 1 maps to
                // mNowList.get(0).
                bundle.putString("Oid", mNowList.get(position - 1).getOid());
                switchToActivity(MeetDetailActivity.class, bundle);
            }
        }, R.id.tv_today_meeting);
    }

    @Override
    public void requestSuccess(List<NowList> nowList) {
        LogUtil.e("投票请求成功requestSuccess"+nowList);
        today_meeting_list.loadMoreComplete();
        today_meeting_list.refreshComplete();
        if (nowList!=null && nowList.size()>0){
            no_data_state.setVisibility(View.GONE);
            if (isRefresh){
                isRefresh = false;
                Page = 1;
                mNowList.clear();
            }
            String IsLast = nowList.get(nowList.size()-1).getIsLast();
            if ("0".equals(IsLast)){
                Page++;
                today_meeting_list.setLoadingMoreEnabled(true);
            }else {
                today_meeting_list.setLoadingMoreEnabled(false);
            }

            mNowList.addAll(nowList);
            mTodayMeetingAdapter.notifyDataSetChanged();

        }else {
            // An empty page stops further load-more. The empty-state text shows only when nothing
            // is listed.
            today_meeting_list.setLoadingMoreEnabled(false);
            if (isRefresh){
                isRefresh = false;
                mNowList.clear();
                mTodayMeetingAdapter.notifyDataSetChanged();
            }
            no_data_state.setVisibility(mNowList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void requestError(String msg) {
        // Either a refresh or a load-more may be pending, so both spinners are stopped; a failed
        // refresh leaves the list and its next page as they were.
        isRefresh = false;
        today_meeting_list.loadMoreComplete();
        today_meeting_list.refreshComplete();
        ToastUtil.show(msg);
    }


    @Override
    public void onRefresh() {
        isRefresh = true;
        Presenter.requestTodayMeeting("1", ShowCount);
    }

    @Override
    public void onLoadMore() {
        // Unlike the refresh calls, this one uses Page as advanced by the last non-empty response.
        Presenter.requestTodayMeeting(""+Page, ShowCount);
    }
    @Override
    public void setPresenter(TodayMeetingContract.Presenter presenter) {
        this.Presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }


}
