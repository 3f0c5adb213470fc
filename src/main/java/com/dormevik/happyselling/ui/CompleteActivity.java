/*
 * Splits the user list passed in the intent into completed users, those with status "1", and all
 * others, and shows each group in its own CompleteFragment on a two-tab pager. The "tag" extra
 * then decides which tab opens first, and after layout setIndicator restyles the tabs to equal
 * widths with side margins. initData must run before initTabLayout, because the fragments receive
 * the two lists built there.
 */
package com.dormevik.happyselling.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Users;
import com.dormevik.happyselling.fragment.CompleteFragment;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.widget.navLayout.ViewPagerAdapter;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CompleteActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter mAdapter;//viewPage 的适配器
    /**
     * Starts empty, so when the intent carries no extras both groups stay empty and both tabs
     * receive empty lists.
     */
    private List<Users> mUserList =new ArrayList<>();
    private List<Users> mCompleteList=new ArrayList<>();
    private List<Users> mNoCompleteList=new ArrayList<>();
    /**
     * Holds the "tag" extra; it is null when the intent has no extras.
     */
    private String Type;

    @Override
    public int getContentViewId() {
        return R.layout.activity_complete;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("完成详情");
        setLeftIconVisble();
        initData();
        initTabLayout();
    }

    private void initData() {
        if(getIntent().getExtras()!=null){
            Type=getIntent().getExtras().getString("tag");
            mUserList= (List<Users>) getIntent().getSerializableExtra("users");
            LogUtil.e("Type="+Type);
            LogUtil.e("mUserList="+mUserList);
            }
        for (Users user:mUserList){
            // Only the exact string "1" counts as completed; any other status, including null,
            // goes to the not-completed list.
            if("1".equals(user.getStatus())){
                mCompleteList.add(user);
            }else{
                mNoCompleteList.add(user);
            }
        }
        LogUtil.e("已完成人员表"+ mCompleteList);
        LogUtil.e("未完成人员表"+mNoCompleteList);
    }

    private void initTabLayout() {
        //创建两个viewpager对应的fragment
        CompleteFragment completeFragment=new CompleteFragment();
        CompleteFragment noCompleteFragment=new CompleteFragment();
        Bundle bundle1=new Bundle();
        Bundle bundle2=new Bundle();
        // Each fragment receives its group under "key_list"; the Serializable cast works because
        // both lists are ArrayLists created in this class.
        bundle1.putSerializable("key_list", (Serializable) mCompleteList);
        bundle2.putSerializable("key_list",(Serializable)mNoCompleteList);
        completeFragment.setArguments(bundle1);
        noCompleteFragment.setArguments(bundle2);
        fragments = new ArrayList<Fragment>();
        fragments.add(completeFragment);
        fragments.add(noCompleteFragment);
        List<String> titles = new ArrayList<String>();
        titles.add("已完成");
        titles.add("未完成");
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mAdapter.setFragments(fragments);
        viewpager.setAdapter(mAdapter);
        tab_layout.setupWithViewPager(viewpager);
        tab_layout.getTabAt(0).setText(titles.get(0));
        tab_layout.getTabAt(1).setText(titles.get(1));
        // Deferred with post so that setIndicator runs in a later pass of the UI thread, after the
        // tab strip built by setupWithViewPager is in place.
        tab_layout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tab_layout, 15, 15);
            }
        });
        if("not_attend".equals(Type)){
            tab_layout.getTabAt(1).select();
        }
        // This branch sets the final tab: tag "1" opens the completed tab, and any other tag,
        // including "not_attend" or null, opens the not-completed tab.
        if("1".equals(Type)){
            viewpager.setCurrentItem(0);
            tab_layout.getTabAt(0).select();

        }else{
            viewpager.setCurrentItem(1);
            tab_layout.getTabAt(1).select();
        }
    }
    // sets left/right margins of the tabs via reflection on the TabLayout's tab strip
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

        // Dip values are converted with the system display density; for example, 15 dip at density
        // 2.0 gives 30 px on each side.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 gives every tab an equal share of the strip; each tab's
            // padding is cleared and the margins are applied on both sides.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
