/*
 * Builds the regular-meeting screen once in onCreate. The title bar gets a back icon and an add
 * icon. Two list fragments go into a ViewPager through DayMeetingFragmentAdapter, and the
 * TabLayout is tied to that pager so its tab labels come from the adapter's title list.
 */
package com.dormevik.happyselling.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.DayMeetingFragmentAdapter;
import com.dormevik.happyselling.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Regular meetings (例会): my own and those sent to me, as two tabs; the right icon posts a new one. */
public class DayMeetingActivity extends BaseActivity {
    ImageView rightImageView;
    TabLayout tabLayout;
    ViewPager viewPage;

    @Override
    public int getContentViewId() {
        return R.layout.activity_day_meeting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("例会");
        setLeftIconVisble();
        setRightIconVisible(R.drawable.nav_icon_add_default);
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToActivity(DayMeetingAddActivity.class);
            }
        });
        // The fragment order must match the order of the title list given to the adapter below:
        // index 0 is labelled 我发布的 and index 1 我收到的.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new DayMeetingMyFragment());
        fragments.add(new DayMeetingOtherFragment());
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The first colour is for unselected tab text and the second for the selected tab.
        tabLayout.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#08a95a"));
        viewPage.setAdapter(new DayMeetingFragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList("我发布的", "我收到的")));
        // Called after setAdapter so the tabs are built from the adapter's pages and titles, and
        // tapping a tab and swiping stay in step.
        tabLayout.setupWithViewPager(viewPage);
    }
}
