/*
 * Shows three QR code pages for one card, each a MyCardQrFragment, in a ViewPager whose pages also
 * appear as tabs. onCreate sets the title bar first. It then reads a serialized CardDetailResponse
 * from the launching intent's extras under "CardDetailResponse". Pages are built only when that
 * extra is present, so without it the pager stays empty. The fragment list and the title list are
 * filled in the same order, so page i and tab i describe the same code.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.request.CardInfoRequest;
import com.dormevik.happyselling.bussiness.response.CardDetailResponse;
import com.dormevik.happyselling.fragment.MyCardQrFragment;
import com.dormevik.happyselling.widget.navLayout.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCradQrActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.id_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.id_viewpager)
    ViewPager mViewPager;
    private ViewPagerAdapter mAdapter;
    CardInfoRequest infoBean;
    private ArrayList<Fragment> fragments;
    CardDetailResponse cardDetailResponse;

    @Override
    public int getContentViewId() {
        return R.layout.activity_mycard_qr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initView();

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null&&bundle.getSerializable("CardDetailResponse")!=null) {
            cardDetailResponse = (CardDetailResponse) bundle.getSerializable("CardDetailResponse");
            initNavLayout(cardDetailResponse);
        }

    }

    /**
     * Builds one page from each of the card's three code values (getEWMmp, getEWMmdm, getEWMwx),
     * and each page also gets the card name. getCardInfo() must return non-null here.
     */
    private void initNavLayout(CardDetailResponse cardDetailResponse) {
        List<String> titles = new ArrayList<>();
        fragments = new ArrayList<>();
        fragments.add(MyCardQrFragment.newInstance(cardDetailResponse.getCardInfo().getEWMmp(), cardDetailResponse.getCardInfo().getName()));
        fragments.add(MyCardQrFragment.newInstance(cardDetailResponse.getCardInfo().getEWMmdm(), cardDetailResponse.getCardInfo().getName()));
        fragments.add(MyCardQrFragment.newInstance(cardDetailResponse.getCardInfo().getEWMwx(), cardDetailResponse.getCardInfo().getName()));


        // Titles go in the same order as the fragments above: index 0 pairs with getEWMmp, 1 with
        // getEWMmdm and 2 with getEWMwx. getPageTitle reads them by pager position.
        titles.add("名片");
        titles.add("通讯录");
        titles.add("微信");

        // The anonymous adapter reads fragments and titles when it is called, so both lists must
        // stay the same size. getItem indexes one list and getPageTitle indexes the other.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });

        // Comes after setAdapter so the TabLayout can create one tab per adapter page, titled by
        // getPageTitle, and keep tab and page selection in step.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void initView() {
        this.setTitle("二维码");
        this.setLeftIconVisble();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

}
