/*
 * Shows a list of Targets from MyTargetPresenter, filtered by the STATUS and TYPE arguments, with
 * pull-to-refresh, cursor-based load more and row removal on EventBus notices. Every onStart and
 * every pull refresh requests the first page with isRefresh set, so the reply replaces the list.
 * Load-more replies are appended, and the cursor LastOid is taken from the last row. The fragment
 * is registered with EventBus from onCreate to onDestroy, and a NotifyUpdateEvent tagged
 * TARGET_LIST_FRAGMENT removes the row at the event's position.
 */
package com.dormevik.happyselling.widget.navLayout;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.MyTargetListAdapter;
import com.dormevik.happyselling.base.BaseFragment;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.bussiness.model.Targets;
import com.dormevik.happyselling.bussiness.model.TitleTarget;
import com.dormevik.happyselling.contract.MyTargetContract;
import com.dormevik.happyselling.presenter.MyTargetPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc: 我的目标——列表
 */

public class TargetListFragment extends BaseFragment implements MyTargetContract.View, XRecyclerView.LoadingListener {

    /**
     * Argument keys are read in initData. TARGET_LIST_FRAGMENT also tags the adapter and the
     * events this fragment accepts.
     */
    public static final String STATUS = "status";
    public static final String TYPE = "type";
    public static final String TARGET_LIST_FRAGMENT = "target_list_fragment";

    @BindView(R.id.sale_list)
    XRecyclerView sale_list;
    private List<Targets> mTargets = new ArrayList<>();
    private MyTargetListAdapter mMyTargetListAdapter;
    private MyTargetContract.Presenter Presenter;

    /**
     * Oid of the last row received, used as the load-more cursor; empty asks for the first page.
     */
    private String LastOid = "";
    private String ShowCount = "10";
    private String Type = "";
    private String Status = "";
    private String IsLast;

    /**
     * True while a first-page request is pending, so that its reply replaces rows instead of
     * appending.
     */
    private boolean isRefresh = false;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new MyTargetPresenter(getmActivity(), this);
        initData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate ties event delivery to the fragment's lifetime rather than its
        // view's; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        // Only events tagged for this list are handled, and only while rows exist.
        if (event.getStyle().equals(TARGET_LIST_FRAGMENT) && mTargets != null && mTargets.size() > 0) {
            mTargets.remove(event.getPosition());
            mMyTargetListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onViewCreated, so Presenter and the adapter already exist. Resetting
        // LastOid and setting isRefresh reloads the first page each time the fragment starts, such
        // as on return from another screen.
        LastOid = "";
        isRefresh = true;
        Presenter.requestMyTargetListData(LastOid, ShowCount, Type, Status);
    }

    private void initData() {
        // Expects an arguments Bundle. The defaults are "" for STATUS and "0" for TYPE.
        Status = getArguments().getString(STATUS, "");
        Type = getArguments().getString(TYPE, "0");
        LogUtil.e("Status===" + Status);
        LogUtil.e("Type===" + Type);

        mMyTargetListAdapter = new MyTargetListAdapter(getmActivity(), mTargets, TARGET_LIST_FRAGMENT);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getmActivity());
        sale_list.setLayoutManager(layoutManager);
        // Pull-to-refresh is on here and feeds onRefresh.
        sale_list.setPullRefreshEnabled(true);
        sale_list.setLoadingListener(this);
        sale_list.setAdapter(mMyTargetListAdapter);

    }

    @Override
    public int getContentViewId() {
        return R.layout.my_target_fragment;
    }

    @Override
    public void setPresenter(MyTargetContract.Presenter presenter) {
        this.Presenter = presenter;
    }

    @Override
    public void requestMyTargetListError(String msg) {
        // isRefresh is cleared so that a later load-more reply is appended; existing rows stay.
        isRefresh = false;
        ToastUtil.show(msg);
        sale_list.loadMoreComplete();
        sale_list.refreshComplete();
    }

    @Override
    public void requestMyTargetListSuccess(List<Targets> targetList) {
        LogUtil.e("Targets+-" + targetList);
        sale_list.loadMoreComplete();
        sale_list.refreshComplete();
        if (targetList != null && targetList.size() > 0) {
            setOnNoDataGone();
            // Clearing on arrival rather than on request keeps old rows visible until new data is
            // in. An empty refresh result clears isRefresh and the old rows.
            if (isRefresh) {//如果是刷新
                isRefresh = false;
                mTargets.clear();
            }
            mTargets.addAll(targetList);
            mMyTargetListAdapter.notifyDataSetChanged();

            // Example: if the last row has isLast "0" and oid "A7", load more stays on and the
            // next request starts after "A7". Any other value, including null, turns load more
            // off.
            IsLast = mTargets.get(mTargets.size() - 1).getIsLast();

            if ("0".equals(IsLast)) {
                sale_list.setLoadingMoreEnabled(true);
                LastOid = mTargets.get(mTargets.size() - 1).getOid();
            } else {
                sale_list.setLoadingMoreEnabled(false);
            }

        } else {
            // An empty load-more reply leaves the rows as they are. In both cases onNoDate is
            // called with the empty-state text.
            if (isRefresh) {
                isRefresh = false;
                mTargets.clear();
                mMyTargetListAdapter.notifyDataSetChanged();
            }
            onNoDate("暂无数据");
        }
    }

    @Override
    public void requestTitleCountError(String msg) {

    }

    @Override
    public void requestTitleCountSuccess(List<TitleTarget> Targets) {

    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Passes "" instead of LastOid so the first page comes back; LastOid is updated when that
        // reply arrives.
        Presenter.requestMyTargetListData("", ShowCount, Type, Status);
    }

    @Override
    public void onLoadMore() {
        // Uses the oid of the last listed row. The reply is appended unless a refresh is still
        // pending.
        Presenter.requestMyTargetListData(LastOid, ShowCount, Type, Status);
    }

    @Override
    public void requestDeleteTargetError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void requestDeleteTargetSuccess(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
