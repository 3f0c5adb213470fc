/*
 * Lets the user choose how meeting notices or reminders are sent, using four checkboxes where "no
 * notice" excludes the other three. A shared listener keeps the boxes exclusive and keeps a
 * running count of checked boxes on screen. Save returns a code string and a label string to the
 * caller with RESULT_OK.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.util.ToastUtil;

/**
 * 选择会议通知方式
 */
public class MeetingNoticeTypeActivity extends BaseActivity {

    @BindView(R.id.call_notice)
    CheckBox call_notice;

    @BindView(R.id.sms_notice)
    CheckBox sms_notice;

    @BindView(R.id.app_notice)
    CheckBox app_notice;

    @BindView(R.id.no_notice)
    CheckBox no_notice;

    @BindView(R.id.type)
    TextView types;

    @BindView(R.id.select_num)
    TextView select_num;

    /**
     * The value 1 selects notice wording. Any other value selects reminder wording.
     */
    private int type;

    /**
     * Defaults for the no-notice choice. They are returned unchanged when no_notice is checked at
     * save.
     */
    private String checkString = "-1";
    private String checkedString = "不通知、";

    /**
     * Starts at 1, matching the no-notice default held in checkString and checkedString.
     */
    private int selectNum = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_meeting_notice_type;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getExtras().getInt("type");
        if (type == 1) {
            setTitle("通知方式");
            types.setText("通知方式");
        } else {
            setTitle("提醒方式");
            types.setText("提醒方式");
        }
        setLeftIconVisble();
        setRightTextVisible("保存");
        // One listener serves all four boxes and tells them apart by view id.
        MyCheckchangedListener listener = new MyCheckchangedListener();
        no_notice.setOnCheckedChangeListener(listener);
        app_notice.setOnCheckedChangeListener(listener);
        sms_notice.setOnCheckedChangeListener(listener);
        call_notice.setOnCheckedChangeListener(listener);
        select_num.setText(Html.fromHtml(getString(R.string.meeting_select_num, selectNum)));
    }

    @OnClick({R.id.right_text})
    public void onClick(View v) {
        if (no_notice.isChecked() || app_notice.isChecked() || sms_notice.isChecked() || call_notice.isChecked()) {
            if (!no_notice.isChecked()) {
                // Codes are joined in fixed order, app "0", sms "2", call "1", whatever the click
                // order. App plus call gives "01".
                checkString = (app_notice.isChecked() ? "0" : "") + (sms_notice.isChecked() ? "2" : "") + (call_notice.isChecked() ? "1" : "");
                checkedString = (app_notice.isChecked() ? "应用内推送、" : "") + (sms_notice.isChecked() ? "短信、" : "") + (call_notice.isChecked() ? "电话、" : "");
            }
            Intent intent = new Intent();
            intent.putExtra("checkString", checkString);
            // Each label ends with one separator character, and this drops the last one.
            intent.putExtra("checkedString", checkedString.substring(0, checkedString.length() - 1));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtil.show("请至少选择一项");
        }
    }

    private class MyCheckchangedListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView.getId() == R.id.no_notice) {
                if (isChecked) {
                    // Each uncheck re-enters this listener and decrements selectNum, which the
                    // line below then resets. With two boxes checked, the count goes 2, 1, 0, then
                    // 1.
                    app_notice.setChecked(false);
                    sms_notice.setChecked(false);
                    call_notice.setChecked(false);
                }
                selectNum = isChecked ? 1 : 0;
            } else {
                if (isChecked) {
                    // Unchecking no_notice re-enters this listener and sets selectNum to 0. The
                    // increment then counts the box just checked.
                    if (no_notice.isChecked()) {
                        no_notice.setChecked(false);
                    }
                    selectNum = selectNum + 1;
                } else {
                    // Unchecking one of the three channel boxes lowers the count by one.
                    selectNum = selectNum - 1;
                }
            }
            // The count is inserted into a string resource and rendered as HTML.
            select_num.setText(Html.fromHtml(getString(R.string.meeting_select_num, selectNum)));
        }
    }


}
