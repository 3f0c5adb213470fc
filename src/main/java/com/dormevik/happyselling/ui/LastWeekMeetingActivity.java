/*
 * Lists meeting statistics entries passed in by the starting intent and opens the management
 * screen for a tapped entry. onCreate reads the "date" string and the serialized "list" of ZLH
 * entries before initView builds the adapter around that list. A row click forwards the same date
 * and that entry's oid to MangeMeetingActivity.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.LastWeekMeetAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.ZLH;

import java.util.ArrayList;
import java.util.List;

/**
 * 例会统计详情
 */
public class LastWeekMeetingActivity extends BaseActivity {


    @BindView(R.id.last_week_list)
    XRecyclerView last_week_list;
    private List<ZLH> mZLHList = new ArrayList<>();
    private LastWeekMeetAdapter mLastWeekMeetAdapter;
    /**
     * Replaced in onCreate; a missing "date" extra turns it into null.
     */
    private String Date = "";
    @BindView(R.id.no_data_state)
    TextView no_data_state;
    @Override
    public int getContentViewId() {
        return R.layout.activity_last_week_meeting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("例会统计详情");
        setLeftIconVisble();

        Date = getIntent().getExtras().getString("date");
        // The cast requires the extra to be an ArrayList of ZLH. The list is never reloaded, since
        // refresh and load-more are both turned off below.
        mZLHList = (ArrayList<ZLH>) getIntent().getExtras().getSerializable("list");
        initView();
    }

    private void initView() {
        mLastWeekMeetAdapter = new LastWeekMeetAdapter(this, mZLHList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        last_week_list.setLayoutManager(layoutManager);
        last_week_list.setPullRefreshEnabled(false);
        last_week_list.setLoadingMoreEnabled(false);
        last_week_list.setAdapter(mLastWeekMeetAdapter);

        mLastWeekMeetAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("date", Date);
                // Positions are treated as one-based: a click reported at position 1 reads
                // mZLHList.get(0), and position 0 would be out of range.
                bundle.putString("oid", mZLHList.get(position - 1).getOid());
                switchToActivity(MangeMeetingActivity.class, bundle);
            }
        });

    }

}
