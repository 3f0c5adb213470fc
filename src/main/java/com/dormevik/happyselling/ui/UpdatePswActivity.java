/*
 * Lets the signed-in user set a new password, confirmed by a verification code requested for the
 * phone number held in Constants.user. Each of the two password fields can be toggled between
 * masked and plain text. A text watcher enables the finish button only while both passwords and
 * the code are non-empty. Requesting a code starts a one-second countdown on sendCode, driven by a
 * Timer whose ticks are handed to mHandler. The timer and secondsLeft are shared by the request
 * callbacks, the handler and onDestroy. Submitting checks the inputs, sends phone, password and
 * code through RegisterPresenter, and shows the outcome in a dialog.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.presenter.RegisterPresenter;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

import java.util.Timer;
import java.util.TimerTask;

public class UpdatePswActivity extends BaseActivity {

    @BindView(R.id.password)
    EditText passwordEditText;
    @BindView(R.id.change_status)
    ImageView passwordImageView;
    @BindView(R.id.password1)
    EditText repasswordEditText;
    @BindView(R.id.change_status1)
    ImageView repasswordImageView;
    @BindView(R.id.et_check)
    EditText codeEditText;
    @BindView(R.id.tv_send_check)
    TextView sendCode;

    /**
     * Enabled or disabled by InnerEditTextListener. Until any text changes, its state comes from
     * the layout.
     */
    @BindView(R.id.login)//完成
            TextView button;
    /**
     * The current countdown timer, or null when none is running. Each request replaces it.
     * Callbacks compare their own timer with this field to ignore work left from an older request.
     */
    private Timer timer;
    /**
     * Counts down from 60 once per tick. It is reset to 60 whenever the countdown ends or the
     * request fails.
     */
    private int secondsLeft = 60;
    /**
     * Created only inside sendCheck, once a code has been requested.
     */
    private Handler mHandler;

    @Override
    public int getContentViewId() {
        return R.layout.activity_update_psw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("修改密码");
        setLeftIconVisble();
        // Each field gets its own watcher, but every watcher checks all three fields, so a change
        // in any of them updates the button.
        passwordEditText.addTextChangedListener(new InnerEditTextListener());
        repasswordEditText.addTextChangedListener(new InnerEditTextListener());
        codeEditText.addTextChangedListener(new InnerEditTextListener());
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops further ticks from posting to mHandler after the screen is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * Track whether each password field is currently shown as plain text. Each click on a field's
     * icon flips its flag together with the transformation and the icon.
     */
    boolean isLookPsd = false;
    boolean isLookRePsd = false;

    @OnClick({R.id.login, R.id.change_status, R.id.change_status1, R.id.tv_send_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_status:
                if (!isLookPsd) {// 现在是不可见，点击要换成可见
                    // 密码不可见
                    passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordImageView.setImageResource(R.drawable.icon_see_secret);
                    isLookPsd = true;
                } else {// 点击后变为不可见
                    passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordImageView.setImageResource(R.drawable.icon_see_secret_default);
                    isLookPsd = false;
                }
                passwordEditText.postInvalidate();
                CharSequence text = passwordEditText.getText();// 切换之后将EditText光标置于末尾
                // The cursor is moved only when the text is Spannable, which
                // Selection.setSelection needs.
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
                break;
            case R.id.change_status1:
                if (!isLookRePsd) {// 现在是不可见，点击要换成可见
                    // 密码不可见
                    repasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    repasswordImageView.setImageResource(R.drawable.icon_see_secret);
                    isLookRePsd = true;
                } else {// 点击后变为不可见
                    repasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    repasswordImageView.setImageResource(R.drawable.icon_see_secret_default);
                    isLookRePsd = false;
                }
                repasswordEditText.postInvalidate();
                CharSequence text1 = repasswordEditText.getText();// 切换之后将EditText光标置于末尾
                if (text1 instanceof Spannable) {
                    Spannable spanText = (Spannable) text1;
                    Selection.setSelection(spanText, text1.length());
                }
                break;

            case R.id.login:
                // Both passwords are compared after trimming, so surrounding spaces are ignored
                // and never sent. The checks run in order and only the first failure is shown. For
                // example, " abc12 " trims to five characters and is rejected for length before
                // the match or the code is looked at.
                String psw = passwordEditText.getText().toString().trim();
                String rePsw = repasswordEditText.getText().toString().trim();
                if (passwordEditText.getText().toString().trim().length() < 6) {
                    ToastUtil.show("请输入最少6位密码");
                } else if (!psw.equals(rePsw)) {
                    ToastUtil.show("两次输入密码不一致");
                } else if (codeEditText.getText().toString().isEmpty()) {
                    ToastUtil.show("请输入验证码");
                } else {
                    settingPsw(psw);
                }
                break;
            case R.id.tv_send_check:
                sendCheck();
                break;
        }

    }

    /**
     * Requests a verification code for the stored phone number and prepares the countdown. Any
     * running timer is cancelled first, and the new one is stored in timer before the request goes
     * out. A reply to an earlier request then finds that timer no longer matches its own and does
     * nothing.
     */
    private void sendCheck() {
        // 点击获取验证码执行的动作
        if (Constants.user.getPhone() != null && !Constants.user.getPhone().isEmpty()) {
            String phone = Constants.user.getPhone();
            //实例化一个timer
            if (timer != null) {
                timer.cancel();
            }
            // The callbacks and the tick task capture t. Comparing it with timer is how they tell
            // whether this request is still the current one.
            final Timer t = new Timer();
            timer = t;
            RegisterPresenter presenter = new RegisterPresenter(this);
            presenter.findPwdCord(phone, new AsynCallBack() {
                @Override
                public void onSuccess(Object object) {
                    ToastUtil.show(object.toString());
                    // If a newer request replaced the timer, or onDestroy cleared it, this reply
                    // only shows its toast.
                    if (timer != t) {
                        return;
                    }
                    // This runs on the Timer's own thread, so it only posts to mHandler; secondsLeft and
                    // the button change in handleMessage. The first tick fires at once, so 60
                    // becomes 59 and the button shows "59s". After 60 ticks secondsLeft reaches 0 and the
                    // button is restored.
                    t.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            Message msg = new Message();
                            // The message carries only the timer, not a count, so all counting
                            // happens on the handler side.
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
                    // A failure ends the countdown at once and re-enables sendCode with its resend
                    // label, so the user can ask again straight away.
                    timer.cancel();
                    timer.purge();
                    timer = null;
                    sendCode.setText("重新发送");
                    sendCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                    sendCode.setEnabled(true);
                    secondsLeft = 60;
                }
            });

            // Created on the UI thread from onClick, so handleMessage runs there and may change
            // sendCode. Tick tasks read mHandler when they run, so they post to whichever handler
            // is current at that moment.
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Ticks of a replaced or stopped timer are dropped. At 0 the timer is
                    // cancelled and dropped so a new one can be created on the next request.
                    if (msg.obj != timer) {
                        return;
                    }
                    secondsLeft = secondsLeft - 1;
                    if (secondsLeft <= 0) {
                        timer.cancel();
                        timer.purge();
                        timer = null;
                        sendCode.setText("获取验证码");
                        sendCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                        sendCode.setEnabled(true);
                        secondsLeft = 60;
                    } else {
                        // While counting, sendCode is greyed and disabled, so no second request
                        // can be made until the count ends or the request fails.
                        sendCode.setText(String.valueOf(secondsLeft) + "s");
                        sendCode.setTextColor(getResources().getColor(R.color.gray9));
                        sendCode.setEnabled(false);
                    }
                }
            };

        } else {
            ToastUtil.show("你未绑定手机号");
        }
    }

    /**
     * Sends the phone number, the new password and the trimmed code. Both outcomes show a
     * one-button dialog titled with the result, with its body view hidden. Only the success dialog
     * finishes the activity when confirmed.
     */
    private void settingPsw(String psw) {
        if (Constants.user.getPhone() != null && !Constants.user.getPhone().isEmpty()) {
            final String phone = Constants.user.getPhone();
            RegisterPresenter presenter = new RegisterPresenter(this);
            presenter.settingPswCode(phone, psw, codeEditText.getText().toString().trim(), new AsynCallBack() {
                @Override
                public void onSuccess(Object object) {
                    final CommonDialog dialog = new CommonDialog(UpdatePswActivity.this, R.style.common_dialog2, R.layout.dialog_common_1);

                    dialog.setTitle("密码修改成功");
                    dialog.goneCancelText();
                    dialog.setConfirmText("确定");
                    dialog.goneView(R.id.tv_dialog_content);
                    dialog.setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UpdatePswActivity.this.finish();
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                }

                @Override
                public void onError(Object object) {
                    final CommonDialog dialog = new CommonDialog(UpdatePswActivity.this, R.style.common_dialog2, R.layout.dialog_common_1);

                    // The error payload is used directly as the title, so it has to be a String.
                    dialog.setTitle((String)object);
                    dialog.goneCancelText();
                    dialog.setConfirmText("确定");
                    dialog.goneView(R.id.tv_dialog_content);
                    dialog.setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
        } else {
            ToastUtil.show("你未绑定电话号码");
        }
    }


    /**
     * Keeps no state, so one class serves all three fields.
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
            // All three fields are trimmed, so text made only of spaces counts as empty and keeps
            // the button disabled.
            if (codeEditText.getText().toString().trim().isEmpty()||passwordEditText.getText().toString().trim().isEmpty()||repasswordEditText.getText().toString().trim().isEmpty()) {
                button.setEnabled(false);
            } else{
                button.setEnabled(true);
            }
        }
    }

}
