/*
 * Shows join requests in two tabs, each a MeetDetailApplyPeopleFragment built with a state code
 * and the meeting oid (null when the extra is absent). DayMeetingFragmentAdapter pairs the
 * fragments with the labels 待处理 and 已处理 by index, and the TabLayout takes them after
 * setupWithViewPager.
 */
package com.dormevik.happyselling.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.DayMeetingFragmentAdapter;
import com.dormevik.happyselling.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Requests to join meetings: open ones (tab "0", agree or refuse) and handled ones (tab "1"). With an
 * "oid" extra only that meeting's requests, otherwise those of every meeting I host.
 */
public class MeetDetailapplyPeopleActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_day_meeting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("参会申请");
        setLeftIconVisble();
        String oid = getIntent().getStringExtra("oid");
        List<Fragment> fragments = new ArrayList<>();
        // State "0" is the pending list and "1" the handled one. This order must match the title
        // order given to the adapter.
        fragments.add(new MeetDetailApplyPeopleFragment("0", oid));
        fragments.add(new MeetDetailApplyPeopleFragment("1", oid));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tl_tab_layout);
        ViewPager viewPage = (ViewPager) findViewById(R.id.vp_view_page);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Fixed mode spreads the two tabs across the full width. Gray marks unselected tabs and
        // green the selected one.
        tabLayout.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#08a95a"));
        viewPage.setAdapter(new DayMeetingFragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList("待处理", "已处理")));
        tabLayout.setupWithViewPager(viewPage);
    }
}
