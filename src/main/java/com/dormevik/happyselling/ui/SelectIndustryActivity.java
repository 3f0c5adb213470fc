/*
 * Shows a list of industries and returns the one the user taps to the calling activity. onCreate
 * creates the presenter and asks it for data, and the presenter answers through onSuccess or
 * onError. A non-empty answer builds the list. A tap puts the item's name and id into the result
 * intent with RESULT_OK and closes the screen.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.SelectIndsutryAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.IndustryBean;
import com.dormevik.happyselling.contract.SelectIndustryContract;
import com.dormevik.happyselling.presenter.SelectIndustryPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectIndustryActivity extends BaseActivity implements SelectIndustryContract.View {

    @BindView(R.id.xr_recycler)
    XRecyclerView xRecyclerView;


    private SelectIndsutryAdapter adapter;

    private SelectIndustryPresenter presenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_select_industry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("选择行业");

        setLeftIconVisble();

        // The new instance is not kept here. The field used on the next line is assigned only in
        // setPresenter, so it stays null unless that method has run by the time this constructor
        // returns.
        new SelectIndustryPresenter(this,this);

        presenter.requestDate();

    }

    /**
     * Creates a new adapter on each call and turns off pull-to-refresh and load-more, so the list
     * shows exactly the entries passed in.
     */
    private void setRecyclerView(final ArrayList<IndustryBean.ListBean> list) {

        adapter = new SelectIndsutryAdapter(this,list);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setAdapter(adapter);

        adapter.onClick(new SelectIndsutryAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent();
                // Reads from the same list the adapter was given and uses position directly as its
                // index.
                intent.putExtra("name", list.get(position).getName());
                intent.putExtra("id", list.get(position).getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });


    }

    @Override
    public void setPresenter(SelectIndustryContract.Presenter presenter) {
        this.presenter = (SelectIndustryPresenter)presenter;
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(List<IndustryBean.ListBean> bean) {

        // A null or empty result leaves the screen as it is, and no list is built.
        if(bean!=null&&bean.size()>0){
            setRecyclerView((ArrayList<IndustryBean.ListBean>) bean);
        }

    }
}
