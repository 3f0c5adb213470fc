/*
 * Routes taps on the settings options: change password, about, push settings, and logout, which
 * asks for confirmation first. Confirming logout tears the session down in order: IM SDK logout,
 * push alias unbinding and push shutdown, then stopping the location service. It then clears the
 * stored session id, empties the local persons table and the in-memory user, opens the login
 * screen and closes this one.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.persons;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.common.MApplication;
import com.dormevik.happyselling.db.DBUtils;
import com.dormevik.happyselling.helper.SDKCoreHelper;
import com.dormevik.happyselling.service.UpDateLineLocationService;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置");
        setLeftIconVisble();
    }

    /**
     * One method serves every id in the annotation. The dialog text reads Constants.user when the
     * dialog is built, before confirmation nulls it.
     */
    @OnClick({R.id.change_password, 2131297348, R.id.about, R.id.logout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.logout:
                final CommonDialog commonDialog = new CommonDialog(this, R.style.custom_dialog2);
                commonDialog.setTitle("退出登录？");
                commonDialog.setConfirmText("确定");
                commonDialog.setCancelText("取消");
                commonDialog.setContent("退出账号'" + Constants.user.getName() + "'的登录状态后，需要重新登录。");
                commonDialog.setCancelClickEnable();
                commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonDialog.dismiss();
                        SDKCoreHelper.logout(false);//关闭登录
                        // The unbind result is only logged, so logout goes on whether or not the
                        // alias was removed.
                        boolean bindResult = PushManager.getInstance().unBindAlias(SettingActivity.this, Constants.GETUI_CID, false);
                        if (bindResult) {
                            LogUtil.e("别名解绑成功！");
                        } else {
                            LogUtil.e("别名解绑失败！");
                        }
                        PushManager.getInstance().turnOffPush(SettingActivity.this);//关闭个推推送
                        Intent bindIntent = new Intent(SettingActivity.this, UpDateLineLocationService.class);
                        stopService(bindIntent);
                        // commit writes synchronously, so the empty session id is stored before
                        // the login screen opens.
                        SharedPreferences mSetting = MApplication.getContext().getSharedPreferences("session", MODE_PRIVATE);
                        SharedPreferences.Editor editor = mSetting.edit();
                        editor.putString("sessionId", "");
                        editor.commit();
                        // 清空人员表
                        DBUtils.getHelper().clear(persons.class);
                        // Cleared after the other cleanup steps; code that reads Constants.user
                        // after this finds no user.
                        Constants.user = null;
                        ToastUtil.show("已退出登录");
                        // The login screen opens before this activity finishes, so a screen is
                        // still showing when this one closes.
                        switchToActivity(Login1Activity.class);
                        SettingActivity.this.finish();
                    }
                });

                commonDialog.show();

                break;
            case R.id.change_password:
                switchToActivity(UpdatePswActivity.class);
                break;
            case R.id.about:
                switchToActivity(AboutActivity.class);
                break;
            case R.id.setting_push:
                switchToActivity(SettingPushActivity.class);
                break;
        }
    }
}
