/*
 * Lists the log entries that LogPresenter.receiveList returns for one person, page by page, with
 * the person's name and oid taken from intent extras. onCreate sets the title to the name and asks
 * for page 1 with that oid. A non-empty page 1 becomes the list and builds the adapter and the
 * pull handlers; later pages are appended. page holds the number last requested: load-more raises
 * it, refresh resets it to 1.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.LogReceiverAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.LogReceiveInfoBean;
import com.dormevik.happyselling.presenter.LogPresenter;

import java.util.ArrayList;

public class LogRecycleActivity extends BaseActivity {

    /**
     * One-based page last requested; shared by the load handlers and the error callback.
     */
    private int        page=1;

    @BindView(R.id.xr_recycler)
    XRecyclerView xRecyclerView;
    private String                    name;
    private String                    oid;
    private LogReceiverAdapter        adapter;
    /**
     * The list the adapter shows; a new page 1 replaces it and later pages grow it.
     */
    private ArrayList<LogReceiveInfoBean> logList;
    @Override
    public int getContentViewId() {
        // Reuses the my-logs layout, which holds the xr_recycler view.
        return R.layout.activity_log_my;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getIntent()!=null){
            // Either extra may be absent, which leaves name or oid null.
            name=getIntent().getStringExtra("name");
            oid=getIntent().getStringExtra("oid");
        }
        initView();
        initData(page+"");
    }

    /**
     * page is final so the callbacks can compare it with the current page field.
     */
    private void initData(final String page){
        LogPresenter logPresenter=new LogPresenter(this);
        logPresenter.receiveList(page, oid, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // A non-empty page 1 replaces the adapter with one over its entries; later pages
                // are appended to that list. A null or empty page leaves the current list.
                ArrayList<LogReceiveInfoBean> list= (ArrayList<LogReceiveInfoBean>) object;
                if (list!=null&&list.size()>0){
                    if (page.equals("1")) {
                        logList = list;
                        setAdapter(list);
                    } else {
                        logList.addAll(list);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            // The list stays as it was; a failed later page is asked for again on the next load-more.
            @Override
            public void onError(Object object) {
                // Steps back only when this reply is for the page still current and above 1; for
                // example, page 3 failing while page is 3 leaves 2, while a failure for page 1 or
                // an older page changes nothing.
                if (page.equals(""+LogRecycleActivity.this.page) && LogRecycleActivity.this.page>1) {
                    LogRecycleActivity.this.page--;
                }
            }
        });
    }

    private void initView() {
        setLeftIconVisble();
        setTitle(name);
    }
    private void setAdapter(ArrayList<LogReceiveInfoBean> list) {
        adapter = new LogReceiverAdapter(this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page=1;
                initData(page+"");

                xRecyclerView.refreshComplete();
                // Redraws the current rows; the adapter is replaced when the new page 1 arrives.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request, so a failure can undo it in onError.
                page++;
                initData(page+"");

                xRecyclerView.loadMoreComplete();
            }
        });
        xRecyclerView.setAdapter(adapter);

    }
}
