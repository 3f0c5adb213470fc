/*
 * Lists the meetings returned by the presenter's my-meeting request in an XRecyclerView that
 * supports pull-to-refresh and load-more. After the view is created, the fragment creates the
 * presenter, subscribes to EventBus, sets up the list and requests page 1. Later requests come
 * from a pull, a load-more or a "refresh_data" event, and their results come back through
 * requestMyMeetingSuccess or requestMyMeetingError. The shared fields Page, isRefresh and mlist
 * decide whether an answer replaces the list or extends it. The join-meeting callbacks are left
 * empty.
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
import com.dormevik.happyselling.adapter.LaunchMeetingAdapter;
import com.dormevik.happyselling.base.BaseFragment;
import com.dormevik.happyselling.bussiness.model.GroupMList;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.contract.MyMeetingContract;
import com.dormevik.happyselling.presenter.MyMeetingPresenter;
import com.dormevik.happyselling.ui.MeetDetailActivity;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LaunchFragment extends BaseFragment implements MyMeetingContract.View, XRecyclerView.LoadingListener {

    private MyMeetingContract.Presenter Presenter;
    @BindView(R.id.launch_list)
    XRecyclerView launch_list;
    @BindView(R.id.no_data_state)
    TextView no_data_state;
    private LaunchMeetingAdapter mLaunchMeetingAdapter;
    private List<GroupMList> mlist = new ArrayList<>();
    /**
     * True between a page-1 reload and its successful answer, which empties mlist before using the
     * new data and then resets this flag.
     */
    private boolean isRefresh = false;
    /**
     * Page number for the next request, starting at 1 and advanced only after a page that is not
     * the last.
     */
    private int Page = 1;
    private String ShowCount = "10";

    @Override
    public int getContentViewId() {
        return R.layout.launch_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The created presenter is not stored. The request two lines down relies on setPresenter,
        // the only place that assigns Presenter, having run already.
        new MyMeetingPresenter(getmActivity(), this);
        // Registering an already registered subscriber makes EventBus throw, so registration
        // happens only when it is not yet in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        Presenter.requestMyMeeting(Page + "", ShowCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    //界面更新事件
    public void onEvent(NotifyUpdateEvent event) {
        LogUtil.e("event++++++++++++" + event.getStyle());
        // A "refresh_data" event starts over from page 1, like a pull-to-refresh.
        if (event.getStyle().equals("refresh_data")) {
            Page = 1;
            isRefresh = true;
            Presenter.requestMyMeeting("1", ShowCount);
        }
    }

    private void initView() {
        mLaunchMeetingAdapter = new LaunchMeetingAdapter(getmActivity(), mlist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getmActivity());
        launch_list.setLayoutManager(layoutManager);
        launch_list.setPullRefreshEnabled(true);
        launch_list.setLoadingListener(this);
        launch_list.setAdapter(mLaunchMeetingAdapter);
        //点击列表项
        mLaunchMeetingAdapter.setOnViewInItemClickListener(new CommonRecyclerViewAdapter.OnViewInItemClickListener() {
            @Override
            public void onViewInItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                // mlist is indexed at position minus one, so a click at position 1 opens the first
                // meeting with its Oid.
                bundle.putString("Oid",mlist.get(position-1).getOid());
                switchToActivity(MeetDetailActivity.class, bundle);
            }
        }, R.id.tv_today_meeting);
    }

    @Override
    public void onRefresh() {
        Page = 1;
        isRefresh = true;
        Presenter.requestMyMeeting(Page + "", ShowCount);
    }

    @Override
    public void onLoadMore() {
        // Without isRefresh the answer is added after the current items, and Page already points
        // past the last loaded page.
        Presenter.requestMyMeeting(Page + "", ShowCount);
    }

    @Override
    public void setPresenter(MyMeetingContract.Presenter presenter) {
        Presenter = presenter;
    }

    @Override
    public void requestMyMeetingError(String msg) {
        // Both the load-more and refresh indicators are ended, whichever was running. isRefresh is
        // not reset, so the next successful answer still replaces the list.
        launch_list.loadMoreComplete();
        launch_list.refreshComplete();
        ToastUtil.show(msg);
    }

    @Override
    public void requestMyMeetingSuccess(List<GroupMList> list) {
        launch_list.loadMoreComplete();
        launch_list.refreshComplete();
        LogUtil.e("requestMyMeetingSuccess", list + "");
        if (list!=null&&list.size() > 0) {
            no_data_state.setVisibility(View.GONE);
            if (isRefresh) {
                isRefresh = false;
                mlist.clear();
            }
            mlist.addAll(list);
            mLaunchMeetingAdapter.setData(mlist);
            mLaunchMeetingAdapter.notifyDataSetChanged();
            String IsLast = list.get(list.size() - 1).getIsLast();

            // The last item of the page decides. An IsLast of "0" advances Page, so after page 1
            // the next load-more asks for page 2; any other value, or null, disables load-more.
            if ("0".equals(IsLast)) {
                ++Page;
                launch_list.setLoadingMoreEnabled(true);
            } else {
                launch_list.setLoadingMoreEnabled(false);
            }
        } else {
            // A null or empty page shows the no-data text when no items remain; mlist is cleared
            // only after a refresh.
            no_data_state.setVisibility(isRefresh || mlist.isEmpty() ? View.VISIBLE : View.GONE);
            if (isRefresh) {
                isRefresh = false;
                mlist.clear();
                mLaunchMeetingAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void requestJoinMeetingError(String msg) {

    }

    @Override
    public void requestJoinMeetingSuccess(List<GroupMList> list) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onViewCreated so the bus no longer calls this fragment after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
