/*
 * Lists the targets of one class in four tabs that differ only by a status filter. initData reads
 * the class id and name from the Intent, and initView puts the name in the title bar.
 * initTabLayout builds one TargetListFragment per tab; each gets the same "type" (the class id)
 * and its own "status". The toolbar add icon opens AddMyTargetActivity.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.widget.navLayout.TargetListFragment;
import com.dormevik.happyselling.widget.navLayout.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TargetClassListActivity extends BaseActivity {

    /**
     * Intent extra keys that the launcher must set; both are read in initData.
     */
    public static final String KEY_OID = "key_oid";
    public static final String KEY_NAME = "key_name";

    /**
     * data
     */
    private String oid;
    private String name;
    private ViewPagerAdapter mAdapter;

    /**
     * view
     */

    @BindView(R.id.iv_right_icon)
    ImageView iv_right_icon;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    @Override
    public int getContentViewId() {
        return R.layout.activity_target_class_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout and binds the views itself, before the init steps read them.
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        // initData must run first, because initView uses name and initTabLayout passes oid to
        // every fragment.
        initData();
        initView();
        initTabLayout();
    }

    private void initTabLayout() {

        //准备fragment
        TargetListFragment fragment1 = new TargetListFragment();
        TargetListFragment fragment2 = new TargetListFragment();
        TargetListFragment fragment3 = new TargetListFragment();
        TargetListFragment fragment4 = new TargetListFragment();

        //准备fragment需要的参数
        Bundle bundle1 = new Bundle();
        Bundle bundle2 = new Bundle();
        Bundle bundle3 = new Bundle();
        Bundle bundle4 = new Bundle();
        // Status per tab, in the same order as the titles below: "" for all, then "1", "2" and
        // "3".
        bundle1.putString("status", "");
        bundle2.putString("status", "1");
        bundle3.putString("status", "2");
        bundle4.putString("status", "3");
        bundle1.putString("type", oid);
        bundle2.putString("type", oid);
        bundle3.putString("type", oid);
        bundle4.putString("type", oid);
        fragment1.setArguments(bundle1);
        fragment2.setArguments(bundle2);
        fragment3.setArguments(bundle3);
        fragment4.setArguments(bundle4);

        //准备fragments
        fragments = new ArrayList<>();
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);

        //准备titles
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("完成");
        titles.add("未完成");
        titles.add("进行中");

        // The same fragment list goes to the adapter's constructor and to setFragments, so tab i
        // shows fragments[i].
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mAdapter.setFragments(fragments);
        viewpager.setAdapter(mAdapter);
        tab_layout.setupWithViewPager(viewpager); //将TabLayout和ViewPager关联起来。
        // setupWithViewPager creates one tab per adapter page, and the titles are then set
        // explicitly; getTabAt(3) needs all four pages present, or it returns null.
        tab_layout.getTabAt(0).setText(titles.get(0));
        tab_layout.getTabAt(1).setText(titles.get(1));
        tab_layout.getTabAt(2).setText(titles.get(2));
        tab_layout.getTabAt(3).setText(titles.get(3));
    }

    private void initView() {
        setLeftIconVisble();
        setLeftTitle(name);
        setRightIconVisible(R.drawable.nav_icon_add_default);
        setLeftTitleColor(getResources().getColor(R.color.gray));
    }

    private void initData() {
        // Throws if the Intent has no extras; a missing key only leaves the value null.
        oid = getIntent().getExtras().getString(KEY_OID);
        name = getIntent().getExtras().getString(KEY_NAME);
        LogUtil.e("oid=" + oid);
        LogUtil.e("name=" + name);
    }

    @OnClick({R.id.iv_right_icon})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right_icon:
                switchToActivity(AddMyTargetActivity.class);
                break;
        }
    }

    /**
     * Fragment list handed to the adapter; filled in initTabLayout.
     */
    private ArrayList<Fragment> fragments;
}
