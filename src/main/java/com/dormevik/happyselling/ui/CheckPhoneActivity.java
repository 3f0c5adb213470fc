/*
 * Lets the user confirm a phone number with an SMS code and then opens the password reset screen.
 * Sending a code first validates the number, then asks the presenter for a code and creates a
 * Timer. The countdown starts only when the presenter reports codeSuccess, which schedules
 * one-second ticks that a Handler turns into button text. A non-null timer is the shared flag
 * meaning a request or countdown is in progress; the zero tick, codeError and onDestroy all cancel
 * it and set it to null. Submitting hands the phone and code to the presenter, whose verdict comes
 * back as checkSuccess or checkError.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.contract.CheckPhoneContract;
import com.dormevik.happyselling.presenter.CheckPhonePresenter;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

/**
 *  验证手机号
 */

public class CheckPhoneActivity extends BaseActivity implements CheckPhoneContract.View {

    /**
     * Accepts exactly eleven digits: a leading 1, then one of 3, 4, 5, 7 or 8, then nine more
     * digits. For example 13812345678 matches, while 12812345678 and any ten-digit number do not.
     */
    public static  final String regex = "^[1][34578][0-9]{9}$";
    private CheckPhonePresenter presenter;
    private Timer timer;
    @BindView(R.id.tv_send_check)
    TextView sendCode;
    @BindView(R.id.et_check)
    EditText codeEditText;
    @BindView(R.id.name)
    EditText phoneEdittext;
    @BindView(R.id.login)
    TextView button;
    private Handler mHandler;
    /**
     * Seconds left in the resend countdown. Each tick lowers it by one, and it is reset to 60
     * whenever the timer is stopped, so every new countdown starts full.
     */
    private   int countdown= 60;

    @Override
    public int getContentViewId() {
        return R.layout.activity_check_phone;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        new CheckPhonePresenter(this,this);
    }
    @OnClick({R.id.login,R.id.tv_send_check})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.login:
                presenter.check(phoneEdittext.getText().toString().trim(),codeEditText.getText().toString().trim());
                break;
            case R.id.tv_send_check:
                //获取验证码
                if(phoneEdittext.getText().toString().trim().isEmpty()){
                    ToastUtil.show("请输入电话号码！");
                    return;
                }
                if(!Pattern.matches(regex, phoneEdittext.getText().toString().trim())){
                    ToastUtil.show("电话号码不正确");
                    return;
                }
                sendMsg();
                break;
        }
    }
    private void initView() {
        setLeftIconVisble();
        setTitle("验证手机号码");
        phoneEdittext.addTextChangedListener(new TextWatch());
        codeEditText.addTextChangedListener(new TextWatch());
    }

    private void sendMsg(){
        // A live timer means a code was already requested and its countdown has neither finished
        // nor failed, so repeat taps are ignored until the timer is cleared.
        if(timer!=null){
            return;
        }
        //需要去获取验证码
        presenter.getCode(phoneEdittext.getText().toString().trim());

        timer = new Timer();
        // The no-argument Handler attaches to the looper of the thread running onClick. Ticks sent
        // from the Timer's background thread are therefore handled on the UI thread, where the
        // button may be changed.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A tick that arrives after the timer was stopped is dropped. At zero, stop the
                // timer and restore the button so a new code can be requested.
                if(timer==null){
                    return;
                }
                countdown--;
                if(countdown<=0){
                    timer.cancel();
                    timer.purge();
                    timer = null;
                    sendCode.setText("获取验证码");
                    sendCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                    sendCode.setEnabled(true);
                    countdown=60;
                }else {
                    // The first tick fires at once, so the button shows 59s right after success
                    // and reaches 1s 58 seconds later. The tick after that restores the button.
                    sendCode.setText(countdown+"s");
                    sendCode.setTextColor(getResources().getColor(R.color.gray9));
                    sendCode.setEnabled(false);
                }
            }
        };
    }
    @Override
    public void setPresenter(CheckPhoneContract.Presenter presenter) {
        this.presenter= (CheckPhonePresenter) presenter;
    }

    @Override
    public void checkError(String msg) {
        final CommonDialog dialog =new CommonDialog(this,R.style.common_dialog2, R.layout.dialog_common_1);
        dialog.setTitle(msg);
        dialog.goneCancelText();
        dialog.setConfirmText("确定");
        dialog.goneView(R.id.tv_dialog_content);
        dialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void checkSuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("phone",phoneEdittext.getText().toString().trim());
        switchToActivity(ResetPswActivity.class,bundle);
    }

    @Override
    public void codeError(String msg) {
        // Acts only while a request or countdown is live. It stops the ticks, relabels the button
        // as a resend and refills the countdown.
        if(timer!=null) {
            timer.cancel();
            timer.purge();
            timer = null;
            sendCode.setText("重新发送");
            sendCode.setTextColor(getResources().getColor(R.color.colorPrimary));
            sendCode.setEnabled(true);
            countdown = 60;
        }
    }

    @Override
    public void codeSuccess() {
        if(timer==null){
            return;
        }
        // With delay 0 and period 1000 ms, the first tick runs immediately and each later one runs
        // a second apart, until the handler cancels the timer at zero.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                mHandler.sendMessage(msg);
            }
        }, 0, 1000);
    }
    @Override
    protected void onDestroy() {
        // Stopping the timer and dropping queued messages keeps late ticks from touching views
        // after the activity is gone.
        if(timer!=null){
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
    private class TextWatch implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The submit button is enabled only while both fields hold text. The check is
            // untrimmed, so a field containing only spaces counts as filled.
            if (!TextUtils.isEmpty(phoneEdittext.getText().toString()) &&
                    !TextUtils.isEmpty(codeEditText.getText().toString())) {
                button.setEnabled(true);
            } else {
                button.setEnabled(false);
            }
        }
    }
}
