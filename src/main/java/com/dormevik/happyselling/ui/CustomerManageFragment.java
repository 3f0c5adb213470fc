/*
 * Fragment for the customer management screen, with a layout of five tappable entries. A single
 * click handler maps each entry's view id to an activity and opens it through the inherited
 * switchToActivity, so the fragment keeps no state of its own.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseFragment;

/**
 * Description:客户管理
 */
public class CustomerManageFragment extends BaseFragment {


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        // BaseFragment builds the fragment's view from the layout resource id returned here.
        return R.layout.fragment_customer_manage;
    }


    /**
     * ButterKnife routes taps on exactly these five ids to this one method, so the switch below
     * only ever sees one of them; a new entry needs its id both here and as a case.
     */
    @OnClick({R.id.tv_weizhan, R.id.tv_kehu, R.id.tv_mingpianjia, R.id.tv_wenzhangku, R.id.tv_chaqiye})
    public void onClick(View view) {
        //公司微站、客户列表、名片夹、查企业、文章库
        switch (view.getId()) {
            case R.id.tv_weizhan:
                switchToActivity(CompanyStationActivity.class);
                break;
            case R.id.tv_kehu:
                switchToActivity(CustomerListActivity.class);
                break;
            case R.id.tv_mingpianjia:
                switchToActivity(CardManagerActivity.class);
                break;
            case R.id.tv_wenzhangku:
                switchToActivity(ArticleCenterActivity.class);
                break;
            case R.id.tv_chaqiye:
                switchToActivity(QuerySwitchActivity.class);
                break;
        }
    }

}
