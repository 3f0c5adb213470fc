/*
 * Reuses the regular-meeting layout to show two copied-to-me lists. SummaryFragment and
 * RegularMeetingFragment go into a ViewPager through DayMeetingFragmentAdapter, and the TabLayout
 * takes its two labels from that adapter after setupWithViewPager.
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
import com.dormevik.happyselling.fragment.RegularMeetingFragment;
import com.dormevik.happyselling.fragment.SummaryFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 抄送: meeting summaries and regular meetings sent to me, as two tabs. */
public class MakeCopyActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_day_meeting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("抄送");
        setLeftIconVisble();
        // Fragment order matches the title list: index 0 is 会议纪要 and index 1 is 例会.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new SummaryFragment());
        fragments.add(new RegularMeetingFragment());
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tl_tab_layout);
        ViewPager viewPage = (ViewPager) findViewById(R.id.vp_view_page);
        // Gray text for unselected tabs and green for the selected one. Tab mode is left at
        // whatever the layout sets.
        tabLayout.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#08a95a"));
        viewPage.setAdapter(new DayMeetingFragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList("会议纪要", "例会")));
        // Must come after setAdapter, since the tabs are generated from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPage);
    }
}
