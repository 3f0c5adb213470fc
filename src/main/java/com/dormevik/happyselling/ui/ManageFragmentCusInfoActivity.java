/*
 * Shows one person's customers split into tabs, with one tab and one pager page per customer type
 * returned by the presenter. onCreate binds the views, reads the "oid" and "name" extras, titles
 * the screen with the name, then calls ManageFragmentPresenter.cusListType. Its success callback
 * passes the type list to setTableLayout. setTableLayout builds titles and
 * ManageCusFragmentInfoFragment pages in list order and wires them to the TabLayout and ViewPager
 * through DayMeetingFragmentAdapter.
 */
package com.dormevik.happyselling.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.DayMeetingFragmentAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.ManageFragmentCusTypeBean;
import com.dormevik.happyselling.presenter.ManageFragmentPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ManageFragmentCusInfoActivity extends BaseActivity {

    @BindView(R.id.tl_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_view_page)
    ViewPager viewPage;
    /**
     * Pages and their tab titles, both rebuilt on each setTableLayout call; index i in one belongs
     * to index i in the other.
     */
    private List<Fragment> fragmentList;
    private List<String> titleList;
    private FragmentPagerAdapter fragmentAdapter;

    /**
     * Taken from the "oid" extra and passed to every page along with that page's type;
     * getStringExtra gives null when the extra is absent.
     */
    private String oid;
    /**
     * Keep the pages built by the one- to five-entry branches of setTableLayout; lists of other
     * sizes are built in a loop and not stored in these fields.
     */
    private ManageCusFragmentInfoFragment myFragment1;
    private ManageCusFragmentInfoFragment myFragment2;
    private ManageCusFragmentInfoFragment myFragment3;
    private ManageCusFragmentInfoFragment myFragment4;
    private ManageCusFragmentInfoFragment myFragment5;
    /**
     * Taken from the "name" extra and used only for the screen title.
     */
    private String name;

    @Override
    public int getContentViewId() {
        return R.layout.activity_manage_fragment_cus_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up tl_tab_layout
        // and vp_view_page in it and fails if they are missing.
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        // Extras are read before initView because the title is built from name, and before
        // initData because every page needs oid.
        if (getIntent() != null) {
            oid = getIntent().getStringExtra("oid");
            name = getIntent().getStringExtra("name");
        }
        // initView runs before initData so the title is set before the customer types start
        // loading.
        initView();
        initData();
    }

    private void initView() {
        // The title is the name followed by "的客户"; a null name is concatenated as the text "null".
        setTitle(name + "的客户");
        setLeftIconVisble();
    }

    /**
     * Turns the customer-type list into tabs and pages in list order: entry i gives tab title
     * getName() and a page built from oid and getType(). For example, three types give three
     * titles, three fragments and three tabs. An empty list gives an empty adapter and no tabs.
     */
    private void setTableLayout(ArrayList<ManageFragmentCusTypeBean> lists) {
        titleList = new ArrayList<>();
        //动态获取标题长度
        for (int i = 0; i < lists.size(); i++) {
            titleList.add(lists.get(i).getName());
        }
        fragmentList = new ArrayList<>();
        // Every entry in lists builds one page, so fragmentList and titleList have the same size.
        if (lists.size() == 1) {
            myFragment1 = new ManageCusFragmentInfoFragment(oid, lists.get(0).getType());
            fragmentList.add(myFragment1);
        } else if (lists.size() == 2) {
            myFragment1 = new ManageCusFragmentInfoFragment(oid, lists.get(0).getType());
            myFragment2 = new ManageCusFragmentInfoFragment(oid, lists.get(1).getType());
            fragmentList.add(myFragment1);
            fragmentList.add(myFragment2);
        } else if (lists.size() == 3) {
            myFragment1 = new ManageCusFragmentInfoFragment(oid, lists.get(0).getType());
            myFragment2 = new ManageCusFragmentInfoFragment(oid, lists.get(1).getType());
            myFragment3 = new ManageCusFragmentInfoFragment(oid, lists.get(2).getType());
            fragmentList.add(myFragment1);
            fragmentList.add(myFragment2);
            fragmentList.add(myFragment3);
        } else if (lists.size() == 4) {
            myFragment1 = new ManageCusFragmentInfoFragment(oid, lists.get(0).getType());
            myFragment2 = new ManageCusFragmentInfoFragment(oid, lists.get(1).getType());
            myFragment3 = new ManageCusFragmentInfoFragment(oid, lists.get(2).getType());
            myFragment4 = new ManageCusFragmentInfoFragment(oid, lists.get(3).getType());
            fragmentList.add(myFragment1);
            fragmentList.add(myFragment2);
            fragmentList.add(myFragment3);
            fragmentList.add(myFragment4);
        } else if (lists.size() == 5) {
            myFragment1 = new ManageCusFragmentInfoFragment(oid, lists.get(0).getType());
            myFragment2 = new ManageCusFragmentInfoFragment(oid, lists.get(1).getType());
            myFragment3 = new ManageCusFragmentInfoFragment(oid, lists.get(2).getType());
            myFragment4 = new ManageCusFragmentInfoFragment(oid, lists.get(3).getType());
            myFragment5 = new ManageCusFragmentInfoFragment(oid, lists.get(4).getType());
            fragmentList.add(myFragment1);
            fragmentList.add(myFragment2);
            fragmentList.add(myFragment3);
            fragmentList.add(myFragment4);
            fragmentList.add(myFragment5);
        } else {
            for (int i = 0; i < lists.size(); i++) {
                fragmentList.add(new ManageCusFragmentInfoFragment(oid, lists.get(i).getType()));
            }
        }

        //设置TabLayout标签的显示方式
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Unselected tabs use gray text and the selected tab uses green.
        tabLayout.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#08a95a"));
        // setupWithViewPager at the end repopulates the TabLayout from the adapter, replacing the
        // tabs added here.
        for (int i = 0; i < titleList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titleList.get(i)));
        }

        // The adapter receives the same two lists, so the page count equals the number of types.
        fragmentAdapter = new DayMeetingFragmentAdapter(getSupportFragmentManager(), fragmentList, titleList);
        //viewpager加载adapter
        viewPage.setAdapter(fragmentAdapter);
        // This must follow setAdapter so the tabs are linked to a pager that already has its
        // pages; swiping then moves the tab selection and tapping a tab moves the pager.
        tabLayout.setupWithViewPager(viewPage);
    }

    private void initData() {
        // The presenter is created for this activity on each initData call.
        ManageFragmentPresenter presenter = new ManageFragmentPresenter(ManageFragmentCusInfoActivity.this);
        presenter.cusListType(new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // A null result is ignored, which leaves the screen with no tabs or pages.
                if (object != null) {
                    // The success payload is expected to be the list of customer types.
                    ArrayList<ManageFragmentCusTypeBean> lists = (ArrayList<ManageFragmentCusTypeBean>) object;
                    setTableLayout(lists);
                }
            }

            @Override
            public void onError(Object object) {
                // The error payload's text is shown as a toast.
                ToastUtil.show(object.toString());
            }
        });
    }
}
