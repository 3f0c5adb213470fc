/*
 * Shows, in a grid, the people returned by DayMeetingPresenter.getDayMeetingIsLook for the meeting
 * oid taken from the launching intent, with "2" as the second argument. onCreate binds views,
 * reads the oid, starts the request and sets up the title bar. The grid gets its adapter only when
 * a non-null reply arrives. DayMeetingYesActivity makes the same call with "1" and shows the
 * result as a list.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.DayMeetingNoAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.DayMeetingIsLookBean;
import com.dormevik.happyselling.presenter.DayMeetingPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.Map;

public class DayMeetingNoActivity extends BaseActivity{
    @BindView(R.id.gv_grid_view)
    GridView mGridView;
    /**
     * Starts empty and is replaced by the intent's "oid" extra, which is null when that extra is
     * absent.
     */
    private String oid = "";
    private ArrayList<Map<String,Object>> adapterList;

    @Override
    public int getContentViewId() {
        return R.layout.activity_day_meeting_no;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        if(getIntent()!=null){
            oid = getIntent().getStringExtra("oid");
        }

        adapterList = new ArrayList<>();
        loadData();
        initView();
    }

    private void loadData() {
        DayMeetingPresenter presenter = new DayMeetingPresenter(this);
        // The oid and the "2" flag are passed through to the presenter unchanged.
        presenter.getDayMeetingIsLook(oid, "2", new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if(object!=null){
                    // Unchecked cast: the reply must be an ArrayList of DayMeetingIsLookBean.
                    ArrayList<DayMeetingIsLookBean> list = (ArrayList<DayMeetingIsLookBean>) object;
                    // Each successful reply installs a new adapter; an empty list leaves the grid
                    // empty.
                    DayMeetingNoAdapter adapter =new DayMeetingNoAdapter(DayMeetingNoActivity.this,list);
                    mGridView.setAdapter(adapter);
                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    private void initView() {
        setTitle("未查看人员");
        setLeftIconVisble();
    }
}
