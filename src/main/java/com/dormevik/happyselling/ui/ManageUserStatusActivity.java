/*
 * A tabbed screen that shows user groups for one date, with one ManageUserFragment per tab in a
 * ViewPager linked to a TabLayout. onCreate reads date and type from the intent extras and sets
 * the title by type. It fills fragments first, then builds the pager, because the adapter serves
 * pages from that list. Type 1 gets six tabs with keys 1 to 6. Types 2 and 3 get two tabs with
 * keys 1 and 0. The pager adapter takes its tab count and titles from type, and for types other
 * than 1 the tabs are stretched to equal widths after layout.
 */
package com.dormevik.happyselling.ui;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ManageUserStatusActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    @BindView(R.id.manage_user_pager)
    ViewPager manage_user_pager;

    private TabTitlePager pagerAdapetr;

    private List<Fragment> fragments = new ArrayList<>();

    private String date;

    private int type;

    @Override
    public int getContentViewId() {
        return R.layout.activity_manage_user;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The starting intent must carry extras holding "date" and "type".
        date = getIntent().getExtras().getString("date");
        type = getIntent().getExtras().getInt("type");
        // Any other type sets no title and adds no fragments.
        switch (type){
            case 1:
                setTitle("人员状态详情");
                break;
            case 2:
                setTitle("日志汇总详情");
                break;
            case 3:
                setTitle("使用详情");
                break;
        }

        setLeftIconVisble();
        // initData has to run before initView, since setAdapter reads fragments through
        // TabTitlePager.
        initData();
        initView();
    }

    private void initData() {
        switch (type){
            case 1:
                // Runs i from 1 to 6, so tab position p gets key p + 1, matching the six titles in
                // order.
                for(int i = 1; i < 7; i++){
                    ManageUserFragment fragment = ManageUserFragment.newInstance(type,i,date);
                    fragments.add(fragment);
                }
                break;
            case 2:
                // Tab 0 gets key 1 and tab 1 gets key 0, in the same order as the two titles for
                // each of these types.
                ManageUserFragment first = ManageUserFragment.newInstance(type,1,date);
                ManageUserFragment second = ManageUserFragment.newInstance(type,0,date);
                fragments.add(first);
                fragments.add(second);
                break;
            case 3:
                first = ManageUserFragment.newInstance(type,1,date);
                second = ManageUserFragment.newInstance(type,0,date);
                fragments.add(first);
                fragments.add(second);
                break;
        }

    }


    private void initView() {
        // Scrollable is the default, and only type 1 keeps it, for its six tabs.
        tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
        //为TabLayout设置ViewPager
        pagerAdapetr = new TabTitlePager(getSupportFragmentManager());
        manage_user_pager.setAdapter(pagerAdapetr);
        tab_layout.setupWithViewPager(manage_user_pager);
        tab_layout.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#08a95a"));
        if(type != 1){
            tab_layout.setTabMode(TabLayout.MODE_FIXED);
            // post queues the call to run after this setup returns, once setupWithViewPager has
            // put the tab views in place.
            tab_layout.post(new Runnable() {
                @Override
                public void run() {
                    setIndicator(tab_layout, 10, 10);
                }
            });
        }

    }

    /**
     * Uses reflection to read TabLayout's private slidingTabIndicator field. It gives every tab view
     * equal weight plus left and right margins. This depends on the support library keeping that
     * field name.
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

        // Converts dip to pixels with the system display metrics, then truncates; for example 10
        // dip at density 1.5 gives 15 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so each tab's only spacing comes from the margins set below.
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 splits the strip's width equally among all tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    /**
     * An inner class so it can read the activity's fragments list and type.
     */
    public class TabTitlePager extends FragmentPagerAdapter {

        //标题
        private String[] titleArray = { "正常", "出差", "请假","迟到","早退","缺勤"};
        private String[] titleArray2 = { "已交人员", "未交人员",};
        private String[] titleArray3 = { "上线人员", "未上线人员",};
        public TabTitlePager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Type 1 gives 6, type 2 gives 2, and any other type gives the length of titleArray3,
            // which is also 2.
            return type == 1 ? titleArray.length:type == 2 ? titleArray2.length : titleArray3.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position indexes the title array chosen by type, so it must be below the count
            // above.
            return type == 1 ? titleArray[position] : type == 2 ? titleArray2[position] : titleArray3[position];
        }
    }
}
