/*
 * A tab page with eleven shortcut entries, each of which opens one work feature screen. The click
 * handler is attached to all eleven ids, and onClick picks the activity to start from the id of
 * the tapped view.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseFragment;

/**
 * 工作辅助页面
 */
public class WorkHelperFragment extends BaseFragment {

    /**
     * Only calls the superclass; this page has no setup of its own.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_work_helper;
    }

    /**
     * Only the ids listed here are routed to onClick, so a new entry needs its id added both here
     * and in the switch.
     */
    @OnClick({R.id.tv_mingpian, R.id.tv_mubiao, R.id.tv_rizhi, R.id.tv_richeng,
            R.id.tv_shenpi, R.id.tv_meeting, R.id.tv_qiandao, R.id.tv_chaosong, R.id.tv_yunpan,
            R.id.tv_shenqing, R.id.tv_zhiling})
    public void onClick(View v) {
        // Each case starts exactly one activity through switchToActivity and passes no extras.
        switch (v.getId()) {
            case R.id.tv_mingpian://电子名片
                switchToActivity(MyCardInfoActivity.class);
                break;
            case R.id.tv_mubiao://我的目标
                switchToActivity(MyTargetActivity.class);
                break;
            case R.id.tv_rizhi://日报/工作日志
                switchToActivity(LogActivity.class);
                break;
            case R.id.tv_richeng://日程安排
                switchToActivity(MyScheduleActivity.class);
                break;
            case R.id.tv_shenpi://我的审批
                switchToActivity(ApprovalListActivity.class);
                break;
            case R.id.tv_meeting://会议通知
                switchToActivity(MeetingActivity.class);
                break;
            case R.id.tv_qiandao://签到
                switchToActivity(SignActivity.class);
                break;
            case R.id.tv_chaosong://传送/抄送通知
                switchToActivity(CopySendActivity.class);
                break;
            case R.id.tv_yunpan://企业云盘
                switchToActivity(EnterpriseCloudDiskActivity.class);
                break;
            case R.id.tv_shenqing://申请
                switchToActivity(ApplyListActivity.class);
                break;
            case R.id.tv_zhiling://执行指令
                switchToActivity(OrderActivity.class);
                break;
        }
    }
}
