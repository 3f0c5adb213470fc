/*
 * Shows a read-only list of detail entries for one record, whose id arrives as the "id" intent
 * extra. onCreate reads the id, sets the back icon and title, then asks GatherPresenter for the
 * detail list. On success, the result is cast to a list of GatherDetailBean and shown through a
 * new GatherDetailAdapter. A null result or the string "0" shows the base class's empty-data view,
 * and errors show a toast.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.GatherDetailAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.GatherDetailBean;
import com.dormevik.happyselling.presenter.GatherPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;

public class GatherListInfoActivity extends BaseActivity{
    @BindView(R.id.xr_recycler)
    XRecyclerView xRecyclerView;

    private GatherDetailAdapter adapter;
    private ArrayList<GatherDetailBean> mList;
    /**
     * Starts as an empty string, but it becomes null if the intent carries no "id" extra, because
     * getStringExtra returns null then.
     */
    private String id = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_gather_list_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent()!=null) {
            id = getIntent().getStringExtra("id");
        }
        mList = new ArrayList<>();
        initView();
        loadData();
    }

    private void initView() {
        setLeftIconVisble();
        setTitle("应收账款明细");
    }

    private void loadData(){
        GatherPresenter presenter = new GatherPresenter(this);
        presenter.getDetailList(id, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // The presenter reports "no data" with the string "0" rather than an empty list,
                // so both null and "0" lead to the empty view.
                if (null!=object && !object.equals("0")) {
                    // Unchecked cast: any other non-"0" result type fails here at runtime.
                    mList = (ArrayList<GatherDetailBean>)object;
                    setAdapter(mList);
                } else {
                    onNoDate();
                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    /**
     * Layout manager and adapter are only created once data arrives, with pull-refresh and
     * load-more off, so the list is shown in a single page.
     */
    private void setAdapter(ArrayList<GatherDetailBean> list){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        adapter = new GatherDetailAdapter(this,list);
        xRecyclerView.setAdapter(adapter);
    }
}
