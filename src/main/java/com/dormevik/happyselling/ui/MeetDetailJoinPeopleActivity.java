/*
 * Shows the participants of the meeting whose oid comes in the "oid" extra. onCreate sets the
 * title and then calls loadData, which asks the presenter's meetNumber for that oid. A result of
 * "0" calls onNoDate. Any other non-null result is cast to a list of MeetPeopleBean and shown in
 * the XRecyclerView with pull refresh and load more turned off. Errors are shown as a toast.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.MeetDetailJoinPeopleAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.MeetPeopleBean;
import com.dormevik.happyselling.presenter.MeetDetailPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;

//参会人员
public class MeetDetailJoinPeopleActivity extends BaseActivity {
    @BindView(R.id.xr_recycler)
    XRecyclerView xRecyclerView;
    /**
     * Stays null until the first successful load returns a list.
     */
    MeetDetailJoinPeopleAdapter adapter;

    /**
     * Defaults to "" and is replaced by the "oid" extra, which is then passed to meetNumber.
     */
    private String oid = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_meet_detail_join_people;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            oid = getIntent().getStringExtra("oid");
        }
        initView();
        loadData();
    }

    private void loadData() {
        MeetDetailPresenter presenter = new MeetDetailPresenter(this);
        presenter.meetNumber(oid, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // A null result is ignored, so the list stays empty and no message is shown.
                if (object != null) {
                    // The string "0" marks an empty result. Any other object goes to the else
                    // branch.
                    if (object.equals("0")) {
                        onNoDate(); //没数据
                    } else {
                        // Unchecked cast: any result that is neither null nor "0" must be an
                        // ArrayList of MeetPeopleBean.
                        ArrayList<MeetPeopleBean> list = (ArrayList<MeetPeopleBean>) object;
                        setRecyclerView(list);
                    }
                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    private void initView() {
        setLeftIconVisble();
        setTitle("参会人员");
    }

    /**
     * Each call builds a new adapter and layout manager. Paging and refresh are off because the
     * whole list arrives in one response.
     */
    private void setRecyclerView(ArrayList<MeetPeopleBean> list) {
        adapter = new MeetDetailJoinPeopleAdapter(this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setPullRefreshEnabled(false); //是否可以下拉刷新
        xRecyclerView.setLoadingMoreEnabled(false); //是否可以上拉加载
        xRecyclerView.setAdapter(adapter);
    }
}
