/*
 * Shows a paged, pull-to-refresh list of applications of one kind, chosen by the TYLE argument.
 * When the view is created, a presenter is built, initData binds the list, and the first page is
 * requested. A pull refresh, or a REFRESH_DATA event for kind "1", resets the LastOid cursor and
 * sets isRefresh, so the next result replaces the rows; load-more reuses the cursor to append.
 * requestApplySuccess merges each page, turns load-more on or off by page size and advances the
 * cursor. Tapping a row opens a detail activity chosen by its application type.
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

public class ApplyFragment extends BaseFragment implements ApplyContract.View, XRecyclerView.LoadingListener{

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Presenter is assigned only in setPresenter, so this constructor has to call back into it
        // before the request below, or that request throws a NullPointerException.
        new TravelApplyPresenter(getmActivity(), this);

        // Must run before the request, because it reads tyle from the arguments.
        initData();

        // First page: the cursor is empty and isRefresh is still false, which does no harm because
        // the list starts empty.
        Presenter.requestApply(ShowCount, "",tyle);

    }

   

    @Override
    public int getContentViewId() {
        return R.layout.apply_fragment;
    }
    /**
     * Set only through setPresenter and used for every request.
     */
    private ApplyContract.Presenter Presenter;

    private ApplyListAdapter mApplyListAdapter;
    private List<Apply> mApplyList = new ArrayList<>();

    @BindView(R.id.apply_list)
    XRecyclerView apply_list;
    /**
     * Application kind from the TYLE argument; "1" is the default and the only kind that reacts to
     * REFRESH_DATA events.
     */
    private String tyle;
    /**
     * True while a refresh is pending; the next successful result consumes it and clears the old
     * rows.
     */
    private boolean isRefresh = false;
    /**
     * Page size sent to the presenter; the full-page check in requestApplySuccess hard-codes the
     * same 10.
     */
    private String ShowCount = "10";
    /**
     * Paging cursor: empty asks for the first page; otherwise it holds the No of the last row
     * loaded.
     */
    private String LastOid = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, matching the unregister there.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        // event.getStyle() must be non-null, or equals throws; fragments of other kinds ignore the
        // event.
        if (event.getStyle().equals(REFRESH_DATA) && "1".equals(tyle)) {
            // Same reset as onRefresh: clearing the cursor asks for the first page, and isRefresh
            // makes the next success replace the list instead of appending.
            LastOid = "";
            isRefresh = true;
            Presenter.requestApply(ShowCount, LastOid, tyle);
        }
    }

    public static final String TYLE = "tyle";
    public static final String REFRESH_DATA = "refresh_data";
    public static final String REFRESH = "refresh";

    private void initData() {

        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // Bundle; a missing TYLE key falls back to "1".
        tyle = getArguments().getString(TYLE,"1");
        LogUtil.e("tyle======="+tyle);
        mApplyListAdapter = new ApplyListAdapter(getmActivity(), mApplyList,tyle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getmActivity());
        apply_list.setLayoutManager(layoutManager);
        apply_list.setPullRefreshEnabled(true);
        apply_list.setLoadingListener(this);
        apply_list.setAdapter(mApplyListAdapter);

        mApplyListAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Click positions are offset by one from list indices, so the first row arrives as
                // position 1 and maps to mApplyList index 0.
                LogUtil.e("点击条目申请类型"+mApplyList.get(position - 1).getSpType());
                Bundle bundle = new Bundle();
                bundle.putString("key_oid",mApplyList.get(position-1).getOid());
                bundle.putString("key_style",mApplyList.get(position-1).getSqType());
                // Dispatches on the row's type string, with the constant on the left so a null
                // type just falls through; a type matching none of the four opens nothing.
                if ("出差申请".equals(mApplyList.get(position-1).getSqType())) {
                    switchToActivity(TravelApplyDetailActivity.class,bundle);
                }else if ("请假申请".equals(mApplyList.get(position-1).getSqType())) {
                    switchToActivity(LeaveApplyDetailActivity.class,bundle);
                }else if ("配合申请".equals(mApplyList.get(position-1).getSqType())) {
                    switchToActivity(CoordinateApplyDetailActivity.class,bundle);
                }else if ("费用申请".equals(mApplyList.get(position-1).getSqType())) {
                    switchToActivity(CostApplyDetailActivity.class,bundle);
                }
            }
        });
    }

    @Override
    public void requestApplyError(String msg) {
        // Both indicators are stopped because the request could have been a refresh or a
        // load-more. isRefresh is left set, so after a failed refresh the next success still
        // replaces the list.
        apply_list.refreshComplete();
        apply_list.loadMoreComplete();

        ToastUtil.show(msg);
    }

    @Override
    public void requestApplySuccess(List<Apply> apply) {
        LogUtil.e("requestApplySuccess" + apply);
        apply_list.refreshComplete();
        apply_list.loadMoreComplete();

        // Non-empty page: a pending refresh drops the old rows first; otherwise the page is
        // appended.
        if (apply != null && apply.size() > 0) {
            setOnNoDataGone();
            if (isRefresh) {
                isRefresh = false;
                mApplyList.clear();
            }
            mApplyList.addAll(apply);
            mApplyListAdapter.notifyDataSetChanged();
        } else {

            // Empty page: a refresh still clears the old rows. The no-data view appears only when
            // nothing is left, so an empty load-more keeps the existing rows.
            if (isRefresh) {
                isRefresh = false;
                mApplyList.clear();
                mApplyListAdapter.notifyDataSetChanged();
            }

            if (mApplyList.isEmpty()) {
                onNoDate("暂无数据");
            }
        }
        // Ten or more rows count as a full page, so load-more stays on and the cursor becomes the
        // last row's getNo(). For example, 10 rows set the cursor to the tenth row's No, while 7
        // rows turn load-more off and leave the cursor unchanged.
        if (apply != null && apply.size() >= 10) {
            apply_list.setLoadingMoreEnabled(true);
            LastOid = mApplyList.get(mApplyList.size() - 1).getNo();
        } else {
            apply_list.setLoadingMoreEnabled(false);
        }
    }

    /**
     * The remaining ApplyContract callbacks are left empty; this fragment acts only on
     * requestApply results.
     */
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
    public void onRefresh() {
        // Clearing the cursor and setting isRefresh makes the next success rebuild the list from
        // the first page.
        LastOid = "";
        isRefresh = true;
        Presenter.requestApply(ShowCount, LastOid,tyle);
    }

    @Override
    public void onLoadMore() {
        // Sends the saved cursor without setting isRefresh, so the results are appended.
        Presenter.requestApply(ShowCount, LastOid,tyle);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setPresenter(ApplyContract.Presenter presenter) {
        Presenter = presenter;
    }
}
