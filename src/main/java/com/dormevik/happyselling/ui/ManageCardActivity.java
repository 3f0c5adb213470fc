/*
 * Shows one unpaged list of customer rows for the card statistics screen and opens a details
 * screen when a row is tapped. onCreate binds the layout's views, sets the title and back icon,
 * then asks ManageFragmentPresenter for the list with mode 1. The success callback stores the list
 * and builds the adapter over it. A tap sends that row's uid and name to
 * ManageFragmentCardInfoActivity as the "oid" and "name" extras. ManageCustomActivity differs only
 * in its title, in passing mode 0, and in the screen it opens.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.ManageFragmentCustomerAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.ManageCusListBean;
import com.dormevik.happyselling.presenter.ManageFragmentPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;

public class ManageCardActivity extends BaseActivity {

    @BindView(R.id.xr_recycler)
    XRecyclerView mXrecyclerView;

    private ManageFragmentCustomerAdapter mAdapter;
    /**
     * Holds the list from the last successful fetch. setAdapter gets this same object, so the
     * click listener's positions index the rows the adapter shows.
     */
    ArrayList<ManageCusListBean> cusList;

    @Override
    public int getContentViewId() {
        return R.layout.activity_manage_custom;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, because binding looks up xr_recycler in
        // it to fill mXrecyclerView.
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        initView();
        initData();

    }

    private void initView() {
        setTitle("名片统计详情");
        setLeftIconVisble();
    }

    private void initData() {
        ManageFragmentPresenter manageFragmentPresenter = new ManageFragmentPresenter(this);
        // Mode 1 is passed both to this request and to the adapter in setAdapter; the customer
        // screen passes 0 in both places.
        manageFragmentPresenter.cusList(1, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // A null result sets no adapter, so the list stays empty and no message is shown.
                if(object!=null){
                    cusList= (ArrayList<ManageCusListBean>) object;
                    setAdapter(cusList);
                }
            }
            @Override
            public void onError(Object object) {

                // Any failure shows the callback object's string form as a toast.
                ToastUtil.show(object.toString());
            }
        });

    }
    private void setAdapter(final ArrayList<ManageCusListBean> cusList) {
        mAdapter = new ManageFragmentCustomerAdapter(1,this, cusList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mXrecyclerView.setLayoutManager(mLayoutManager);
        // Pull-to-refresh and load-more are turned off because the whole list arrives in one
        // request.
        mXrecyclerView.setPullRefreshEnabled(false);
        mXrecyclerView.setLoadingMoreEnabled(false);
        mXrecyclerView.setAdapter(mAdapter);

        mAdapter.onItemClick(new ManageFragmentCustomerAdapter.ItemOnClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent=new Intent(ManageCardActivity.this,ManageFragmentCardInfoActivity.class);
                // The position indexes cusList directly, so it must match the adapter's row order.
                intent.putExtra("oid",cusList.get(position).getUid());
                intent.putExtra("name",cusList.get(position).getName());
                startActivity(intent);

            }
        });
    }
}
