/*
 * Lists the people returned by DayMeetingPresenter.getDayMeetingIsLook for the meeting oid from
 * the launching intent, with "1" as the second argument, in an XRecyclerView. onCreate binds the
 * view, reads the oid, sets up the title bar, then starts the request. Each successful reply
 * builds a new adapter with both pull gestures turned off, so the whole list comes from one
 * request. DayMeetingNoActivity makes the same call with "2" and shows the result in a grid.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.DayMeetingYesAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.DayMeetingIsLookBean;
import com.dormevik.happyselling.presenter.DayMeetingPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;

public class DayMeetingYesActivity extends BaseActivity {
    private DayMeetingYesAdapter adapter;
    @BindView(R.id.xr_recycler)
    XRecyclerView xRecyclerView;

    /**
     * Starts empty and is overwritten by the intent's "oid" extra, which is null if that extra is
     * missing.
     */
    private String oid="";

    @Override

    public int getContentViewId() {
        return R.layout.activity_day_meeting_yes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        ButterKnife.bind(this);

        if(getIntent()!=null){
            oid = getIntent().getStringExtra("oid");
        }
        initView();
        loadData();
    }

    private void loadData() {
        DayMeetingPresenter presenter = new DayMeetingPresenter(this);
        // The oid and the "1" flag are passed through to the presenter unchanged.
        presenter.getDayMeetingIsLook(oid, "1", new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if(object!=null){
                    // Unchecked cast: the reply must be an ArrayList of DayMeetingIsLookBean.
                    ArrayList<DayMeetingIsLookBean> list = (ArrayList<DayMeetingIsLookBean>) object;
                    setAdapter(list);
                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    /**
     * Builds a fresh adapter, layout manager and settings on every call; there is no paging state
     * to keep.
     */
    private void setAdapter(ArrayList<DayMeetingIsLookBean> list) {
        adapter = new DayMeetingYesAdapter(this,list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(mLayoutManager);
        // Refresh and load-more are both off, so no loading listener is needed.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setAdapter(adapter);
    }

    private void initView() {
        setTitle("已查看人员");
        setLeftIconVisble();
    }
}
