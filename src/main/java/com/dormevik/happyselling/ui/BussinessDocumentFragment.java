/*
 * Shows a menu of business document types. Each of the seven clickable entries in the layout opens
 * its own list activity through switchToActivity, without passing any extras, and the switch
 * ignores any other view id.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseFragment;

/**
 * 功能描述：业务单据
 */

public class BussinessDocumentFragment extends BaseFragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_bussiness_document;
    }

    /**
     * The ids in this annotation must match the cases below; an id listed here without a case
     * would do nothing when tapped.
     */
    @OnClick({R.id.tv_dingdan, R.id.tv_huikuan,R.id.tuihuodan,
            R.id.tv_yingshou, R.id.tv_fahuodan, R.id.tv_tuikuan, R.id.tv_kaipiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dingdan:
                switchToActivity(OrderList1Activity.class);
                break;
            case R.id.tv_huikuan:
                switchToActivity(ReceivedPay1Activity.class);
                break;
            case R.id.tuihuodan:
                switchToActivity(OrderList2Activity.class);
                break;
            case R.id.tv_yingshou:
                switchToActivity(GatherActivity.class);
                break;
            case R.id.tv_fahuodan:
                switchToActivity(OrderList3Activity.class);
                break;
            case R.id.tv_tuikuan:
                switchToActivity(ReceivedPay2Activity.class);
                break;
            case R.id.tv_kaipiao:
                switchToActivity(ReceivedPay3Activity.class);
                break;
        }
    }
}
