/*
 * The "my work" page: a header filled from the logged-in user in Constants.user, and three tabbed
 * pages in a ViewPager. onActivityCreated builds the header and the tab fragments. TabTitlePager
 * reads the outer fragments list by position and takes its titles from its own array, so the two
 * must stay in the same order. Clicks on settings or on the personal-info area open other screens;
 * the second one needs a logged-in user.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseFragment;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的工作
 */
public class WorkSupportFragment extends BaseFragment {
    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.iv_next)
    ImageView iv_next;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.tab_adapter)
    ViewPager tab_pager;
    @BindView(R.id.tv_job_title)
    TextView tv_job_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Read by TabTitlePager.getItem by index; its order must match titleArray.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TabTitlePager pagerAdapetr;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    /**
     * Every header step checks Constants.user, so with no logged-in user the header keeps its
     * layout defaults.
     */
    private void initView() {
        //设置header数据
        if (Constants.user!=null) {
            Glide.with(getmActivity())
                    .load(Constants.user.getHeadimg())
                    .dontAnimate()
                    .placeholder(R.drawable.aop_img_person_default)
                    .error(R.drawable.aop_img_person_default)
                    .into(iv_head);
        }
        if (Constants.user != null && Constants.user.getName() != null) {
            tv_name.setText(Constants.user.getName());
        }
        if (Constants.user != null) {
            // Shows the department and grade joined by a hyphen, e.g. "Sales-Senior".
            tv_job_title.setText(Constants.user.getDepartmentName() + "-" + Constants.user.getGJName());
        }

        //设置tab
        fragments.add(new WorkHelperFragment());
        fragments.add(new CustomerManageFragment());
        fragments.add(new BussinessDocumentFragment());
        // The adapter is set before setupWithViewPager, so the tabs are created from its page
        // titles.
        tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Uses the child fragment manager because the tab pages are nested inside this fragment.
        pagerAdapetr = new TabTitlePager(getChildFragmentManager());
        tab_pager.setAdapter(pagerAdapetr);
        tab_layout.setupWithViewPager(tab_pager);
    }

    @OnClick({R.id.ll_setting, R.id.layout_person_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_setting:
                switchToActivity(SettingActivity.class);
                break;
            case R.id.layout_person_info:
                // Without a logged-in user there is no oid to pass, so the tap does nothing.
                if (Constants.user == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                // PersonInfoActivity receives the user's own id under the "oid" key.
                bundle.putString("oid", Constants.user.getOid());
                switchToActivity(PersonInfoActivity.class, bundle);
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_work_support;
    }

    /**
     * Inner, not static, so that it can read the enclosing fragment's fragments list.
     */
    public class TabTitlePager extends FragmentPagerAdapter {

        private String[] titleArray = {"工作助手", "客户管理", "业务单据"};

        public TabTitlePager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is WorkHelperFragment, titled "工作助手", and so on for the other two; a
            // position past the end of fragments throws.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the titles, so fragments must hold at least three entries.
            return titleArray.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleArray[position];
        }
    }
}
