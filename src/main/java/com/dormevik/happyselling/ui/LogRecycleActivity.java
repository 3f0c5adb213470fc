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

/**
 * Shows the logs received from one colleague, identified by the "oid" extra. The "name" extra is
 * used as the title.
 */
public class LogRecycleActivity extends BaseActivity {

    private int        page=1;

    @BindView(R.id.xr_recycler)
    XRecyclerView xRecyclerView;
    private String                    name;
    private String                    oid;
    private LogReceiverAdapter        adapter;
    @Override
    public int getContentViewId() {
        // Reuses LogMyActivity's layout, so that layout must contain a view with id xr_recycler.
        return R.layout.activity_log_my;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getIntent()!=null){
            name=getIntent().getStringExtra("name");
            oid=getIntent().getStringExtra("oid");
        }
        initView();
        initData(page+"");
    }

    private void initData(String page){
        LogPresenter logPresenter=new LogPresenter(this);
        // oid is null when the extra is absent, and it goes to the presenter as it is.
        logPresenter.receiveList(page, oid, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // Each non-empty page replaces the adapter with one over just that page's entries.
                // A null or empty page leaves the current list.
                ArrayList<LogReceiveInfoBean> list= (ArrayList<LogReceiveInfoBean>) object;
                if (list!=null&&list.size()>0){
                    setAdapter(list);
                    adapter.notifyDataSetChanged();
                }
            }

            // Failures are ignored, and the list stays as it was.
            @Override
            public void onError(Object object) {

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
                if (page>1){
                    initData(1+"");
                }

                xRecyclerView.refreshComplete();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMore() {
                if (page>1){
                    page++;
                    initData(page+"");
                }

                xRecyclerView.loadMoreComplete();
            }
        });
        xRecyclerView.setAdapter(adapter);

    }
}
