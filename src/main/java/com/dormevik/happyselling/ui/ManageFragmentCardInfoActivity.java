/*
 * Builds one ManageCardFragmentInfoFragment per tab title, handing each the colleague's oid and
 * its own title string. The same title list goes to DayMeetingFragmentAdapter, which keeps
 * fragment i under label i.
 */
package com.dormevik.happyselling.ui;

import android.graphics.Color;
import android.os.Bundle;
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
 * The cards of one colleague (extras "oid", "name") in two tabs: all of them and the newly added.
 */
public class ManageFragmentCardInfoActivity extends BaseActivity {
    TabLayout tabLayout;
    ViewPager viewPage;

    @Override
    public int getContentViewId() {
        return R.layout.activity_manage_fragment_cus_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String oid = getIntent().getStringExtra("oid");
        // A missing name extra shows as "null的名片", because string concatenation prints null.
        setTitle(getIntent().getStringExtra("name") + "的名片");
        setLeftIconVisble();
        List<String> titles = Arrays.asList("全部", "新增");
        List<Fragment> fragments = new ArrayList<>();
        // Adding a tab means adding a title to the list; fragment and label stay paired by index.
        for (String t : titles) {
            fragments.add(new ManageCardFragmentInfoFragment(oid, t));
        }
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#08a95a"));
        viewPage.setAdapter(new DayMeetingFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPage);
    }
}
