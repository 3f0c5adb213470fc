/*
 * Shows attendance details for one record as two swipeable tabs, each an AttendFragment given the
 * same oid but a different Type argument. onCreate binds the views, then initView reads the "oid"
 * and "tag" extras from the launching intent, and only then does initTabLayout build the
 * fragments, adapter and tabs, so initView must run first. The tag decides which tab is open at
 * start. setIndicator is deferred until the tab strip is laid out and then resizes every tab view.
 */
package com.dormevik.happyselling.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.fragment.AttendFragment;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.widget.navLayout.ViewPagerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class AttendActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private ViewPagerAdapter mAdapter;
    private ArrayList<Fragment> fragments;
    /**
     * Oid and Type hold the "oid" and "tag" intent extras; Type only decides which tab is selected
     * at start.
     */
    private String Oid, Type;

    @Override
    public int getContentViewId() {
        return R.layout.activity_attend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initTabLayout();
    }

    private void initView() {
        setTitle("出席详情");
        setLeftIconVisble();
        // getExtras() is dereferenced directly, so the activity must be started with an extras
        // bundle.
        Oid = getIntent().getExtras().getString("oid");
        Type = getIntent().getExtras().getString("tag");
        LogUtil.e("Oid=" + Oid);
        LogUtil.e("Type=" + Type);
    }

    private void initTabLayout() {
        AttendFragment attendFragment1 = new AttendFragment();
        AttendFragment attendFragment2 = new AttendFragment();
        Bundle bundle1 = new Bundle();
        Bundle bundle2 = new Bundle();
        // Type "1" goes to the first tab (attendees) and "0" to the second (absentees), in the
        // same order as the tab titles below.
        bundle1.putString("Type","1");
        bundle2.putString("Type","0");
        bundle1.putString("oid", Oid);
        bundle2.putString("oid", Oid);
        attendFragment1.setArguments(bundle1);
        attendFragment2.setArguments(bundle2);
        fragments = new ArrayList<>();
        fragments.add(attendFragment1);
        fragments.add(attendFragment2);

        List<String> tabs = new ArrayList<>();
        tabs.add("出席人员");
        tabs.add("缺席人员");
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, tabs);
        mAdapter.setFragments(fragments);
        viewpager.setAdapter(mAdapter);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(0) and getTabAt(1)
        // exist from here on.
        tab_layout.setupWithViewPager(viewpager);

        tab_layout.getTabAt(0).setText(tabs.get(0));
        tab_layout.getTabAt(1).setText(tabs.get(1));

        // Posted so the indicator change runs after the tab strip has been laid out, with 15 dip
        // on each side.
        tab_layout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tab_layout, 15, 15);
            }
        });

        if (Type.equals("not_attend")) {
            tab_layout.getTabAt(1).select();
        }
        // This if/else settles the final tab: "1" selects the first tab, and any other value, such
        // as "not_attend", selects the second.
        if (Type.equals("1")){
            viewpager.setCurrentItem(0);
            tab_layout.getTabAt(0).select();
        }else {
            viewpager.setCurrentItem(1);
            tab_layout.getTabAt(1).select();
        }
    }

    /**
     * Gives every tab weight 1, no padding and equal side margins, so each indicator spans its tab
     * minus the margins. The tab strip is reached by reflection on TabLayout's private field
     * "slidingTabIndicator" (support library 28).
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }


        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels with the system display metrics and truncates, so 15 dip at
        // density 2.0 becomes 30 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 makes all tabs share the strip width equally, and the
            // margins are then taken out of each tab's share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
