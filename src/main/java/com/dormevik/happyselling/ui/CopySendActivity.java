/*
 * Shows a paged, pull-to-refresh list titled "抄送" and opens the matching detail screen when an
 * entry is tapped. onCreate creates the presenter, sets up the list and asks for the first page,
 * and the presenter answers through copySendSuccess or copySendError. onRefresh and onLoadMore
 * reuse the same request and share three pieces of state: LastOid is the paging cursor, isRefresh
 * decides whether the next result replaces or extends mCopySendList, and isMoreData decides
 * whether another page is fetched.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.CopySendAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CopySend;
import com.dormevik.happyselling.contract.CopySendContract;
import com.dormevik.happyselling.presenter.CopySendListPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CopySendActivity extends BaseActivity implements CopySendContract.View, XRecyclerView.LoadingListener{

    @BindView(R.id.copy_send_list)
    XRecyclerView copy_send_list;

    @BindView(R.id.ll_has_data)
    LinearLayout ll_has_data;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Assigned only in setPresenter, and every request goes through it, so it must be set before
     * onCreate's first request.
     */
    private CopySendContract.Presenter Presenter;

    private CopySendAdapter mCopySendAdapter;

    /**
     * Backing list shared with mCopySendAdapter, so it is changed in place and never reassigned;
     * the click handler also indexes into it.
     */
    private List<CopySend> mCopySendList = new ArrayList<>();
    private boolean isRefresh =  false;//是否刷新数据
    private  boolean isMoreData =  false ;//是否更多数据
    /**
     * Page size sent with each request. copySendSuccess compares page length against a separate
     * literal 10, so both must change together.
     */
    private String ShowCount = "10";//显示数目
    /**
     * Paging cursor. It starts empty for the first page and is set to the last received item's
     * getNo() after each full page.
     */
    private String LastOid = "";//当前数据最后一条的Oid


    @Override
    public int getContentViewId() {
        return R.layout.activity_copy_send;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is stored only through setPresenter, and the request at the end of this
        // method relies on that having happened by then.
        new CopySendListPresenter(this,this);
        initView();
        setTitle("抄送");
        setLeftIconVisble();
        Presenter.requestCopySend(ShowCount,LastOid);
    }

    private void initView() {
        mCopySendAdapter = new CopySendAdapter(mContext,mCopySendList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        copy_send_list.setLayoutManager(layoutManager);
        copy_send_list.setPullRefreshEnabled(true);
        copy_send_list.setLoadingMoreEnabled(true);
        copy_send_list.setLoadingListener(this);
        copy_send_list.setAdapter(mCopySendAdapter);
        // Adapter positions are one ahead of mCopySendList indices, so position 1 opens element 0.
        // Types other than the four listed do nothing. Every branch passes key_class "2" and
        // key_style "2", which CostApplyDetailActivity reads as a copy view with approval buttons
        // hidden.
        mCopySendAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                LogUtil.e("点击条目申请类型"+mCopySendList.get(position-1).getSqType());
                Bundle bundle = new Bundle();
                if ("出差申请".equals(mCopySendList.get(position-1).getSqType())){
                    bundle.putString("key_oid",mCopySendList.get(position-1).getOid());
                    bundle.putString("key_class","2");
                    bundle.putString("key_style", "2");
                    switchToActivity(TravelApplyDetailActivity.class,bundle);
                }else if ("请假申请".equals(mCopySendList.get(position-1).getSqType())){
                    bundle.putString("key_oid",mCopySendList.get(position-1).getOid());
                    bundle.putString("key_class","2");
                    bundle.putString("key_style", "2");
                    switchToActivity(LeaveApplyDetailActivity.class,bundle);
                }else if ("配合申请".equals(mCopySendList.get(position-1).getSqType())){
                    bundle.putString("key_oid",mCopySendList.get(position-1).getOid());
                    bundle.putString("key_class","2");
                    bundle.putString("key_style", "2");
                    switchToActivity(CoordinateApplyDetailActivity.class,bundle);
                }else if ("费用申请".equals(mCopySendList.get(position-1).getSqType())){
                    bundle.putString("key_oid",mCopySendList.get(position-1).getOid());
                    bundle.putString("key_class","2");
                    bundle.putString("key_style", "2");
                    switchToActivity(CostApplyDetailActivity.class,bundle);
                }
            }
        });
    }

    @Override
    public void setPresenter(CopySendContract.Presenter presenter) {
        this.Presenter = presenter;
    }

    /**
     * Stops both the refresh header and the load-more footer so neither spinner keeps running
     * after a failed request.
     */
    @Override
    public void copySendError(String msg) {
        ToastUtil.show(msg);
        copy_send_list.refreshComplete();
        copy_send_list.loadMoreComplete();
    }

    @Override
    public void copySendSuccess(List<CopySend> copySend) {
        // A null or empty result changes nothing while rows are already shown; only an empty list
        // switches to the no-data layout.
        if(copySend != null && copySend.size()>0){
            // Clearing waits until data arrives, so a refresh keeps the old rows visible until the
            // new page replaces them.
            if (isRefresh){
                isRefresh = false;
                mCopySendList.clear();
            }
            mCopySendList.addAll(copySend);
            mCopySendAdapter.notifyDataSetChanged();

            ll_no_data.setVisibility(View.GONE);
            ll_has_data.setVisibility(View.VISIBLE);

            // A short page means the end is reached. With ShowCount 10, a page of 7 sets
            // isMoreData false, while a page of 10 stores its tenth item's number as the cursor
            // for the next request.
            if (copySend == null|| copySend != null && copySend.size() < 10){
                isMoreData = false;
            }else{
                LastOid = copySend.get(copySend.size()-1).getNo();
                isMoreData = true;
            }

        }else if(mCopySendList.size() == 0){
            ll_no_data.setVisibility(View.VISIBLE);
            ll_has_data.setVisibility(View.GONE);
        }
        // Runs on every success outcome, so whichever indicator started this request is stopped.
        copy_send_list.refreshComplete();
        copy_send_list.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        // Resets the cursor to its initial value so the first page is fetched again, and flags the
        // result to replace the list.
        LastOid = "";
        isRefresh = true;
        Presenter.requestCopySend(ShowCount,LastOid);
    }

    @Override
    public void onLoadMore() {
        // When there is no more data, the footer is closed at once instead of sending a request.
        if (isMoreData){
            Presenter.requestCopySend(ShowCount,LastOid);
        }else{
            copy_send_list.loadMoreComplete();
        }
    }
}
