/*
 * Sends a request to attend the meeting whose id arrives in the "Oid" intent extra, together with
 * a reason typed by the user. Tapping the right-hand text button trims the input; an empty reason
 * shows a toast and nothing is sent. On success, a confirm-only dialog appears and its button
 * closes the activity; on failure, the presenter's message is shown as a toast.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.contract.ApplyMeetingContract;
import com.dormevik.happyselling.presenter.ApplyMeetingPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

public  class ApplyMeetingActivity extends BaseActivity implements ApplyMeetingContract.View {
    private ApplyMeetingContract.Presenter Presenter;
    @BindView(R.id.et_content)
    EditText et_content;
    private String Oid;
    @Override
    public int getContentViewId() {
        return R.layout.activity_apply_meeting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("申请参会");
        setLeftIconVisble();
        setRightTextVisible("发送");
        setLeftIconVisble();
        // Requires the starting intent to carry extras; the value read here is passed unchanged as
        // the first argument of every send.
        Oid = getIntent().getExtras().getString("Oid");
        // Presenter is filled only through setPresenter, which the click handler below depends on.
        new ApplyMeetingPresenter(this,this);
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces counts as empty and is rejected
                // below.
                Content = et_content.getText().toString().trim();
                LogUtil.e("Content===="+Content);
                if (TextUtils.isEmpty(Content)){
                    ToastUtil.show("请输入申请参加会议的理由");
                }else {
                    Presenter.requestApplyMeeting(Oid,Content);
                }
            }
        });
    }

    @Override
    public void setPresenter(ApplyMeetingContract.Presenter presenter) {
        Presenter = presenter;
    }

    @Override
    public void requestApplySuccess() {
        sureDialog();
    }

    @Override
    public void requestApplyError(String msg) {
        ToastUtil.show(msg);
    }
    /**
     * Holds only the last trimmed input; the presenter receives it directly from the click
     * handler.
     */
    private String Content;
    //对话框
    private void sureDialog(){
        CommonDialog commonDialog = new CommonDialog(mContext);
        // Hiding the cancel button and its view leaves confirm as the only button, so dismissing
        // the dialog that way always ends the activity.
        commonDialog.goneView(R.id.view);
        commonDialog.goneView(R.id.tv_cancel);
        commonDialog.setTitle("参会申请已发送");
        commonDialog.setContent("你的参会申请已发送给会议发起人，请耐心等待结果");
        commonDialog.setConfirmText("确认");
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commonDialog.show();
    }
}
