/*
 * Shows a paged, pull-to-refresh list of Apply records of one type and opens a detail screen for
 * the tapped record. The type comes from the fragment arguments. Every fetch calls the presenter's
 * requestApply with a page size, a cursor and that type, and results come back through
 * requestApplySuccess or requestApplyError. onRefresh and a matching NotifyUpdateEvent reset the
 * cursor and set isRefresh so the next result replaces the list, while onLoadMore reuses the
 * cursor saved from the last full page. EventBus registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.dormevik.happyselling.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.ApplyListAdapter;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.base.BaseFragment;
import com.dormevik.happyselling.bussiness.model.Apply;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.contract.ApplyContract;
import com.dormevik.happyselling.presenter.TravelApplyPresenter;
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

public class UseDetailFragment extends BaseFragment implements ApplyContract.View , XRecyclerView.LoadingListener{
    @BindView(R.id.apply_list)
    XRecyclerView apply_list;
    private ApplyListAdapter mApplyListAdapter;
    /**
     * The adapter is built with this same list object, and every update mutates it in place before
     * calling notifyDataSetChanged.
     */
    private List<Apply> mApplyList = new ArrayList<>();

    private ApplyContract.Presenter Presenter;
    /**
     * Set by onRefresh and onEvent, and cleared by the next requestApplySuccess, which then
     * empties the list before showing the results.
     */
    private boolean isRefresh = false;
    /**
     * Page size sent to the presenter; requestApplySuccess compares against a literal 10 to decide
     * whether more pages exist, so the two values must change together.
     */
    private String ShowCount = "10";
    /**
     * Paging cursor: empty for the first page, then the getNo() of the last loaded item after each
     * page of at least 10.
     */
    private String LastOid = "";

    private String tyle;
    public static final String TYLE = "tyle";
    public static final String REFRESH = "refresh";
    public static final String REFRESH_DATA="refresh_data";
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Presenter is read two lines below, so constructing the presenter must already have
        // delivered it through setPresenter.
        new TravelApplyPresenter(getmActivity(),this);
        // initData runs before the first request because it sets tyle, which that request sends
        // along with an empty cursor.
        initData();
        Presenter.requestApply(ShowCount,"",tyle);
    }

    @Override
    public int getContentViewId() {
        return R.layout.apply_fragment;
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event){
        // Only a refresh_data event for a list of type "1" triggers a reload; it repeats
        // onRefresh's reset so the result replaces the list.
        if(event.getStyle().equals(REFRESH_DATA)){
            if("1".equals(tyle)){
                LastOid="";
                isRefresh=true;
                Presenter.requestApply(ShowCount,LastOid,tyle);
            }
        }
    }

    private void initData() {

        // When the argument is absent the type falls back to "1", the only type onEvent reloads.
        tyle = getArguments().getString(TYLE,"1");

        mApplyListAdapter = new ApplyListAdapter(getmActivity(), mApplyList, tyle);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getmActivity());
        apply_list.setLayoutManager(layoutManager);
        apply_list.setPullRefreshEnabled(true);
        apply_list.setLoadingListener(this);
        apply_list.setAdapter(mApplyListAdapter);
        mApplyListAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Click positions run one past the list index, so position 1 reads
                // mApplyList.get(0).
                LogUtil.e("点击条目申请类型"+mApplyList.get(position - 1).getSpType());
                Bundle bundle = new Bundle();
                bundle.putString("key_oid", mApplyList.get(position-1).getOid());
                bundle.putString("key_style", mApplyList.get(position-1).getSqType());
                // Picks the detail screen by the record's getSqType string; a value matching none
                // of the four opens nothing.
                if("出差申请".equals(mApplyList.get(position - 1).getSqType())){
                    switchToActivity(TravelApplyDetailActivity.class, bundle);
                }else if("请假申请".equals(mApplyList.get(position - 1).getSqType())){
                    switchToActivity(LeaveApplyDetailActivity.class, bundle);
                }else if("配合申请".equals(mApplyList.get(position - 1).getSqType())){
                    switchToActivity(CoordinateApplyDetailActivity.class, bundle);
                }else if("费用申请".equals(mApplyList.get(position - 1).getSqType())){
                    switchToActivity(CostApplyDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void requestApplyError(String msg) {
        // Both complete calls are made because the callback cannot tell whether a refresh or a
        // load-more started the request.
        apply_list.refreshComplete();
        apply_list.loadMoreComplete();
        ToastUtil.show(msg);
    }

    @Override
    public void requestApplySuccess(List<Apply> apply) {
        LogUtil.e("requestApplySuccess"+apply);
        apply_list.refreshComplete();
        apply_list.loadMoreComplete();
        // A non-empty result hides the no-data view, then either replaces the list on refresh or
        // appends: 10 loaded rows plus a page of 4 gives 14.
        if (apply != null && apply.size() > 0) {
            setOnNoDataGone();
            if (isRefresh) {
                isRefresh = false;
                mApplyList.clear();
            }
            mApplyList.addAll(apply);
            mApplyListAdapter.notifyDataSetChanged();

        } else {
            // An empty refresh result still clears the old rows; the no-data text appears only
            // when the list is empty, so an empty load-more page keeps the existing rows.
            if (isRefresh) {
                isRefresh = false;
                mApplyList.clear();
                mApplyListAdapter.notifyDataSetChanged();
            }
            if (mApplyList.isEmpty()) {
                onNoDate("暂无数据");
            }
        }

        // A full page of 10 or more enables load-more and stores the last item's number as the
        // next cursor; a page of 7 disables it and leaves LastOid unchanged.
        if (apply != null && apply.size() >= 10) {
            apply_list.setLoadingMoreEnabled(true);
            LastOid=mApplyList.get(mApplyList.size()-1).getNo();
        }else{
            apply_list.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public void requestApplyingError(String msg) {

    }

    @Override
    public void requestApplyingSuccess(List<Apply> apply) {

    }

    @Override
    public void requestApplyedError(String msg) {

    }

    @Override
    public void requestApplyedSuccess(List<Apply> apply) {

    }

    @Override
    public void requestCancelError(String msg) {

    }

    @Override
    public void requestCancelSuccess(String msg) {

    }

    @Override
    public void setPresenter(ApplyContract.Presenter presenter) {
        Presenter=presenter;
    }

    @Override
    public void onRefresh() {
        // Clearing the cursor makes the request start again from the first page.
        LastOid="";
        isRefresh=true;
        Presenter.requestApply(ShowCount,LastOid,tyle);
    }

    @Override
    public void onLoadMore() {
        // Sends the cursor saved by the last full page; load-more is only enabled after such a
        // page.
        Presenter.requestApply(ShowCount,LastOid,tyle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
