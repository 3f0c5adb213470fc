/*
 * Shows a pull-to-refresh, pageable list of applications of one kind, and opens the matching
 * detail screen when a row is tapped. onViewCreated builds an ApprovalListPresenter, which hands
 * itself back through setPresenter. Every request then goes through requestApproval1 with the page
 * size, a cursor and tyle. Results come back through ApprovalCompleteSuccess or
 * ApprovalWaitSuccess, which share mApprovalList, isRefresh and LastOid. The fragment listens on
 * EventBus between onCreate and onDestroy, and reloads when a NotifyUpdateEvent has the style
 * REFRESH_LIST.
 */
package com.dormevik.happyselling.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.ApprovalListAdapter;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.base.BaseFragment;
import com.dormevik.happyselling.bussiness.model.Apply;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.contract.ApprovalContract;
import com.dormevik.happyselling.presenter.ApprovalListPresenter;
import com.dormevik.happyselling.ui.CoordinateApplyDetailActivity;
import com.dormevik.happyselling.ui.CostApplyDetailActivity;
import com.dormevik.happyselling.ui.LeaveApplyDetailActivity;
import com.dormevik.happyselling.ui.TravelApplyDetailActivity;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 审批界面
 */
public class ApprovalFragment extends BaseFragment implements ApprovalContract.View,XRecyclerView.LoadingListener {
    /**
     * Bundle key that every detail screen opened from this list receives, always with the value
     * "1".
     */
    public static final String KEY_CLASS = "key_class";
    /**
     * Argument key for the list kind; initData reads it and falls back to "1".
     */
    public static final String TYLE = "tyle";
    /**
     * NotifyUpdateEvent style that makes onEvent reload the first page.
     */
    public static final String REFRESH_LIST = "refresh_list";
    /**
     * Set by setPresenter, and null until then; onViewCreated needs it set before its first
     * request.
     */
    private ApprovalContract.Presenter Presenter;
    private List<Apply> mApprovalList=new ArrayList<>();
    private ApprovalListAdapter mApprovalListAdapter;
    /**
     * True between onRefresh and the next success callback, which then clears mApprovalList before
     * adding the page instead of appending to it.
     */
    private boolean isRefresh=false;

    @BindView(R.id.apply_list)
    XRecyclerView apply_list;

    /**
     * Page size, sent to the presenter as a string; the full-page checks in both success callbacks
     * compare against the same number, 10.
     */
    private String ShowCount="10";
    /**
     * Paging cursor: empty for the first page, then the getNo() of the last loaded item after each
     * full page.
     */
    private String LastOid = "";
    private String tyle;
    @Override
    public int getContentViewId() {
        return R.layout.approval_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new ApprovalListPresenter(getmActivity(),this);
        // Must run before the request, because it reads tyle and builds the adapter that the
        // result callbacks notify.
        initData();
        // The first load passes an empty cursor with isRefresh still false, so the page is
        // appended; this works because mApprovalList is still empty.
        Presenter.requestApproval1(ShowCount,"",tyle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event){
        // Any other style is ignored; getStyle() must not be null, since equals is called on it.
        if(event.getStyle().equals(REFRESH_LIST)){
            onRefresh();
        }
    }

    private void initData() {
        // A missing key falls back to "1", but the arguments bundle itself must exist.
        tyle = getArguments().getString(TYLE,"1");//获取界面传入数
        LogUtil.e("类型------------"+tyle);
        mApprovalListAdapter = new ApprovalListAdapter(getmActivity(), mApprovalList, tyle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getmActivity());
        apply_list.setLayoutManager(layoutManager);

        // Pulling down calls onRefresh and scrolling to the end calls onLoadMore; load-more is
        // switched on only after a full page arrives.
        apply_list.setPullRefreshEnabled(true);
        apply_list.setLoadingListener(this);
        apply_list.setAdapter(mApprovalListAdapter);

        // The click position is one higher than the index in mApprovalList, so every lookup uses
        // position - 1.
        mApprovalListAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                LogUtil.e("点击条目申请类型"+mApprovalList.get(position - 1).getSpType() );
                Bundle bundle = new Bundle();
                // Picks the detail activity by the item's sqType (travel, leave, coordination or
                // cost); any other value opens nothing.
                if ("出差申请".equals(mApprovalList.get(position - 1).getSqType())) {
                    bundle.putString("key_oid", mApprovalList.get(position - 1).getOid());
                    bundle.putString("key_style", mApprovalList.get(position - 1).getSqType());
                    bundle.putString(KEY_CLASS,"1");
                    // This second put replaces the sqType stored under key_style just above, so
                    // the detail screen receives tyle under that key.
                    bundle.putString("key_style", tyle);
                    switchToActivity(TravelApplyDetailActivity.class, bundle);
                } else if ("请假申请".equals(mApprovalList.get(position - 1).getSqType())) {
                    bundle.putString("key_oid", mApprovalList.get(position - 1).getOid());
                    bundle.putString("key_style", mApprovalList.get(position - 1).getSqType());
                    bundle.putString(KEY_CLASS,"1");
                    bundle.putString("key_style", tyle);
                    switchToActivity(LeaveApplyDetailActivity.class, bundle);
                } else if ("配合申请".equals(mApprovalList.get(position - 1).getSqType())) {
                    bundle.putString("key_oid", mApprovalList.get(position - 1).getOid());
                    bundle.putString("key_style", mApprovalList.get(position - 1).getSqType());
                    bundle.putString(KEY_CLASS,"1");
                    bundle.putString("key_style", tyle);
                    switchToActivity(CoordinateApplyDetailActivity.class, bundle);
                } else if ("费用申请".equals(mApprovalList.get(position - 1).getSqType())) {
                    bundle.putString("key_oid", mApprovalList.get(position - 1).getOid());
                    bundle.putString("key_style", mApprovalList.get(position - 1).getSqType());
                    bundle.putString(KEY_CLASS,"1");
                    bundle.putString("key_style", tyle);
                    switchToActivity(CostApplyDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Clearing the cursor and setting isRefresh makes the next success callback replace the
        // whole list with the first page.
        LastOid ="";
        isRefresh=true;
        Presenter.requestApproval1(ShowCount,LastOid,tyle);
    }

    @Override
    public void onLoadMore() {
        // Reuses the cursor left by the last full page; this is only reachable once a full page
        // has enabled load-more.
        Presenter.requestApproval1(ShowCount,LastOid,tyle);
    }

    @Override
    public void setPresenter(ApprovalContract.Presenter presenter) {
        this.Presenter = presenter;
    }

    @Override
    public void ApprovalCompleteError(String msg) {
        // Stops both the refresh and the load-more indicator, since the failed request could have
        // come from either.
        ToastUtil.show(msg);
        apply_list.refreshComplete();
        apply_list.loadMoreComplete();
    }

    @Override
    public void ApprovalCompleteSuccess(List<Apply> approval) {
        LogUtil.e("ApprovalCompleteSuccess"+approval);
        // A non-empty page hides the no-data view; after a refresh it replaces the list, otherwise
        // it is appended.
        if(approval!=null && approval.size()>0) {
            setOnNoDataGone();
            if(isRefresh){
                isRefresh=false;
                mApprovalList.clear();
            }
            mApprovalList.addAll(approval);
            mApprovalListAdapter.notifyDataSetChanged();
        }else{
            // An empty page after a refresh still clears the old rows. After a load-more the
            // loaded rows stay, and the no-data text appears only when nothing is loaded at all.
            if(isRefresh){
                isRefresh = false;
                mApprovalList.clear();
                mApprovalListAdapter.notifyDataSetChanged();
            }
            if(mApprovalList.size() ==0){
                onNoDate("暂无数据");
            }
        }

        // A page of 10 or more means more may follow. For example, 10 items enable load-more and
        // set LastOid to the last item's No, while 7 items, an empty list or null disable it.
        if(approval != null && approval.size() >= 10){
            apply_list.setLoadingMoreEnabled(true);
            LastOid =  mApprovalList.get(mApprovalList.size()-1).getNo();
        }else{
            apply_list.setLoadingMoreEnabled(false);
        }
        apply_list.refreshComplete();
        apply_list.loadMoreComplete();
    }
    @Override
    public void ApprovalWaitError(String msg) {
        ToastUtil.show(msg);
        apply_list.refreshComplete();
        apply_list.loadMoreComplete();
    }

    @Override
    public void ApprovalWaitSuccess(List<Apply> approval) {
        // Unlike ApprovalCompleteSuccess, this stops the indicators before updating the list; the
        // list handling below is otherwise the same.
        apply_list.refreshComplete();
        apply_list.loadMoreComplete();
        if (approval != null && approval.size() > 0) {
            setOnNoDataGone();
            if(isRefresh){
                isRefresh=false;
                mApprovalList.clear();
            }
            mApprovalList.addAll(approval);
            mApprovalListAdapter.notifyDataSetChanged();
        }else {
            if(isRefresh){
                isRefresh = false;
                mApprovalList.clear();
                mApprovalListAdapter.notifyDataSetChanged();
            }
            if(mApprovalList.size() ==0){
                onNoDate("暂无数据");
            }

        }
        if(approval != null && approval.size() >= 10){
            apply_list.setLoadingMoreEnabled(true);
            LastOid =  mApprovalList.get(mApprovalList.size()-1).getNo();
        }else{
            apply_list.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the bus stops delivering events to this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
