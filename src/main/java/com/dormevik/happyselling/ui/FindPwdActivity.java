/*
 * First step of resetting a password: the user enters a phone number, requests a verification
 * code, then submits the number and code. Sending a code checks the number against regex, asks
 * RegisterPresenter for a code and, on success, starts a 60-second countdown on the send button. A
 * Timer posts a tick each second to a main-thread Handler, which updates the button. Submitting
 * calls findPsw and on success opens FindPwdToActivity with the phone number. The submit button is
 * enabled only while both fields hold non-blank text.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.request.RegisterRequest;
import com.dormevik.happyselling.presenter.RegisterPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class FindPwdActivity extends BaseActivity {

    /**
     * Matches 11 digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more. For example,
     * 13812345678 passes and 12812345678 fails.
     */
    public static final String regex = "^[1][34578][0-9]{9}$";

    @BindView(R.id.tv_step)
    TextView stepTextView;

    @BindView(R.id.et_phone)
    EditText phoneEditText;

    @BindView(R.id.et_check)
    EditText checkEditText;

    @BindView(R.id.tv_send_check)
    TextView sendTextView;

    /**
     * Current countdown timer. The handler and the presenter callbacks compare against it to
     * ignore results and ticks from an earlier send.
     */
    private Timer timer;

    private Handler mHandler;

    /**
     * Seconds left in the countdown; reset to 60 when it ends or the request fails.
     */
    private int i = 60;

    @Override
    public int getContentViewId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setTitle("重设密码");
        setLeftIconVisble();
        stepTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });

        sendTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEditText.getText().toString().trim();
                // An empty number gets its own message before the format check.
                if (phone.isEmpty()) {
                    ToastUtil.show("请输入电话号码");
                } else {
                    if (!Pattern.matches(regex, phone)) {
                        ToastUtil.show("请输入正确的手机号码");
                    } else {
                        sendMsg(phone);
                    }
                }
            }
        });

        phoneEditText.addTextChangedListener(new InnerEditTextListener());
        checkEditText.addTextChangedListener(new InnerEditTextListener());
    }

    private void sendMsg(String phone) {
        // A new send cancels any running countdown before starting its own timer.
        if (timer != null) {
            timer.cancel();
        }
        final Timer t = new Timer();
        timer = t;
        // The no-argument Handler binds to the calling thread's Looper, here the main thread, so
        // button updates run on the UI thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Ticks of a replaced or stopped timer are dropped; the counter changes only here.
                if (msg.obj != timer) {
                    return;
                }
                // Trace: the first tick takes i from 60 to 59 and shows "59s" on a disabled
                // button. The sixtieth tick reaches 0, stops the timer, restores "重新发送",
                // re-enables the button and resets i to 60.
                i--;
                if (i <= 0) {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                    sendTextView.setText("重新发送");
                    sendTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
                    sendTextView.setEnabled(true);
                    i = 60;
                } else {
                    sendTextView.setText(i + "s");
                    sendTextView.setTextColor(getResources().getColor(R.color.show_gray));
                    sendTextView.setEnabled(false);
                }
            }
        };

        RegisterPresenter presenter = new RegisterPresenter(this);
        presenter.findPwdCord(phone, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                ToastUtil.show(object.toString());
                // If another send has replaced the timer meanwhile, this result no longer owns the
                // countdown.
                if (timer != t) {
                    return;
                }
                // No initial delay, then a tick every 1000 ms.
                t.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Only posts the tick; i is changed in handleMessage on the main thread.
                        Message msg = new Message();
                        msg.obj = t;
                        mHandler.sendMessage(msg);
                    }
                }, 0, 1000);
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
                if (timer != t) {
                    return;
                }
                // A failed request resets the button and counter the same way as the end of the
                // countdown.
                timer.cancel();
                timer.purge();
                timer = null;
                sendTextView.setText("重新发送");
                sendTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
                sendTextView.setEnabled(true);
                i = 60;
            }
        });
    }

    /**
     * Submits the trimmed phone and code; on success it re-reads the phone field, so edits made
     * while waiting are what get passed on.
     */
    private void register() {
        RegisterRequest request = new RegisterRequest();
        request.setPhone(phoneEditText.getText().toString().trim());
        request.setCode(checkEditText.getText().toString().trim());
        RegisterPresenter presenter = new RegisterPresenter(this);
        presenter.findPsw(request, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                String phone = phoneEditText.getText().toString().trim();
                if (phone.isEmpty()) {
                    ToastUtil.show("电话号码为空");
                } else {
                    Intent intent = new Intent(FindPwdActivity.this, FindPwdToActivity.class);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from being posted after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Shared by both fields, so an edit to either re-evaluates whether both are filled.
     */
    private class InnerEditTextListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (phoneEditText.getText().toString().trim().isEmpty() || checkEditText.getText().toString().trim().isEmpty()) {
                stepTextView.setEnabled(false);
            } else {
                stepTextView.setEnabled(true);
            }
        }
    }
}
