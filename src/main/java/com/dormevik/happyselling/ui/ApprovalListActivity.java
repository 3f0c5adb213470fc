/*
 * Shows approval items as two ApprovalFragment pages in a tabbed ViewPager, and uses the presenter
 * only to decide whether the data area or the empty area appears. onCreate builds
 * ApprovalListPresenter, binds the views and builds the tabs, and only then sends the first query.
 * The pending query runs first. ApprovalWaitSuccess sends the completed query only when the
 * pending list is empty, and ApprovalCompleteSuccess then picks ll_has_data or ll_no_data. Errors
 * from either query are shown as toasts.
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
import com.dormevik.happyselling.bussiness.model.Apply;
import com.dormevik.happyselling.contract.ApprovalContract;
import com.dormevik.happyselling.fragment.ApprovalFragment;
import com.dormevik.happyselling.presenter.ApprovalListPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.navLayout.ViewPagerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ApprovalListActivity extends BaseActivity implements ApprovalContract.View {
    /**
     * Assigned only in setPresenter, so it stays null until the presenter given this view calls
     * that method.
     */
    private ApprovalContract.Presenter Presenter;

    @BindView(R.id.ll_has_data)
    LinearLayout ll_has_data;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    /**
     * Adapter pages, filled once in initTabLayout: index 0 is the pending page and index 1 the
     * completed page, matching the two titles.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private ViewPagerAdapter mAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_approval_list;
    }

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is not kept here. Because Presenter is assigned only through setPresenter,
        // this constructor must call it before the requestApproval at the end of onCreate.
        new ApprovalListPresenter(this,this);
        // Binding must come before initTabLayout, which uses viewpager and tab_layout.
        ButterKnife.bind(this);
        setTitle("审批");
        setLeftIconVisble();
        initTabLayout();
        //控制页面显示  页面没有数据显示   有数据显示tab
        Presenter.requestApproval("10","","1");//查询待审批数据

    }

    private void initTabLayout() {
        ApprovalFragment fragment1 = new ApprovalFragment();
        ApprovalFragment fragment2 = new ApprovalFragment();
        Bundle bundle1 = new Bundle();
        Bundle bundle2 = new Bundle();
        // The values put under "tyle" are the same codes passed as the third argument to
        // requestApproval: "1" for the pending query and "2" for the completed one.
        bundle1.putString("tyle","1");
        bundle2.putString("tyle","2");
        fragment1.setArguments(bundle1);
        fragment2.setArguments(bundle2);
        fragments.add(fragment1);
        fragments.add(fragment2);

        List<String>  titles   = new ArrayList<String>();
        titles.add("待审批");
        titles.add("已审批");
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(),fragments,titles);
        mAdapter.setFragments(fragments);
        viewpager.setAdapter(mAdapter);
        tab_layout.setupWithViewPager(viewpager);
        // getTabAt returns tabs that setupWithViewPager has just created, one per adapter page. It
        // would return null for index 1 if the adapter held fewer than two fragments.
        tab_layout.getTabAt(0).setText(titles.get(0));
        tab_layout.getTabAt(1).setText(titles.get(1));
        // Posting defers the call until tab_layout has been attached and laid out, so its tab
        // strip already holds the tab views that setIndicator rewrites.
        tab_layout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tab_layout, 15, 15);
            }
        });
    }

    // 通过反射来修改下划线两端空格
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reads the private slidingTabIndicator field of the support TabLayout by name, so this depends on
        // that field existing. Every tab then gets an equal share of the width, and the margins
        // inset the underline. Sizes are converted with system metrics: 15 at density 3.0 gives 45
        // px, truncated to int.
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

        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so that only the margins set by the new layout params decide the
            // gap around each tab.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    public void setPresenter(ApprovalContract.Presenter presenter) {
        this.Presenter =presenter;
    }

    @Override
    public void ApprovalCompleteError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void ApprovalCompleteSuccess(List<Apply> approval) {//已审批
        // A null list and an empty list both count as no data. Only one container is made visible
        // and neither is hidden here, so their starting visibility comes from the layout.
        if (approval!=null && approval.size()>0){
            ll_has_data.setVisibility(View.VISIBLE);
        }else {
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void ApprovalWaitSuccess(List<Apply> approval) {//待审批
        // A non-empty pending list settles the screen at once. Otherwise the completed list is
        // queried, so the empty area appears only when both queries return nothing.
        if (approval!=null && approval.size()>0){
            ll_has_data.setVisibility(View.VISIBLE);
        }else {
            //查询已审批
            Presenter.requestApproval("10","","2");
        }
    }

    @Override
    public void ApprovalWaitError(String msg) {
        ToastUtil.show(msg);
    }
}
