/*
 * Shows a ranking detail list that the caller passes in. onCreate reads the serialized "useData"
 * list from the intent and hands it to ManageFragmentUserAdapter in a vertical XRecyclerView.
 * Pull-to-refresh and load-more are turned off, so the list is shown once and never reloaded.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.ManageFragmentUserAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.DepLogin;

import java.util.ArrayList;
import java.util.List;

public class ManageUserActivity extends BaseActivity {

    @BindView(R.id.xr_recycler)
    XRecyclerView mXrecyclerView;

    /**
     * Replaced by the "useData" extra in onCreate; the starting empty list remains only when
     * getIntent() returns null.
     */
    private List<DepLogin> useDataList = new ArrayList<>();
    private ManageFragmentUserAdapter mAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_manaage_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        if(getIntent()!=null){
            // The extra is expected to be a serialized list of DepLogin.
            useDataList = (List<DepLogin>)getIntent().getSerializableExtra("useData");
        }
        initView();
    }

    private void initView() {
        setTitle("排行榜详情");
        setLeftIconVisble();
        setAdapter(useDataList);
    }

    /**
     * The parameter shadows the field; initView passes the field itself.
     */
    private void setAdapter(List<DepLogin> useDataList) {
        mAdapter = new ManageFragmentUserAdapter(this, useDataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mXrecyclerView.setLayoutManager(layoutManager);
        // Both are disabled because this screen gets its data only from the intent and has nothing
        // to fetch.
        mXrecyclerView.setPullRefreshEnabled(false);
        mXrecyclerView.setLoadingMoreEnabled(false);
        mXrecyclerView.setAdapter(mAdapter);
    }
}
