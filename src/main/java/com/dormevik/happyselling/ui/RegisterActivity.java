/*
 * Drives a phone-number sign-up screen: ButterKnife fills the view fields in onCreate, initView
 * attaches click listeners and text watchers, and a RegisterPresenter sends the code request and
 * the register request. The register button is enabled only while the phone, password,
 * repeat-password and code fields are all non-blank and isClick is true, and this is recomputed on
 * every text change and on each checkbox tap. Requesting a code starts a java.util.Timer whose
 * ticks reach the UI thread through a Handler and count the send button down. The timer field acts
 * as the token that lets stale ticks and callbacks be ignored, and a successful registration hands
 * the phone and password back to the caller.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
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
import butterknife.ButterKnife;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.request.RegisterRequest;
import com.dormevik.happyselling.presenter.RegisterPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity {

    /**
     * Eleven digits: a leading 1, then one of 3, 4, 5, 7 or 8, then nine more digits. It is used
     * with Pattern.matches, so the whole string must match, and a number whose second digit is 2
     * or 6, or one with 10 or 12 digits, is rejected.
     */
    public static final String regex = "^[1][34578][0-9]{9}$";

    @BindView(R.id.et_phone)
    EditText phoneEditText;
    @BindView(R.id.et_password)
    EditText passwordEditText;
    @BindView(R.id.iv_password)
    ImageView passwordImageView;
    @BindView(R.id.et_password_re)
    EditText rePasswordEditText;
    @BindView(R.id.iv_password_re)
    ImageView rePasswordImageView;
    @BindView(R.id.et_check)
    EditText checkEditText;
    @BindView(R.id.tv_send_check)
    TextView sendCheckTextView;
    @BindView(R.id.tv_use_radio)
    TextView radioTextView;
    @BindView(R.id.iv_radio)
    ImageView radioImageView;
    @BindView(R.id.tv_register)
    TextView registerTextView;
    @BindView(R.id.tv_login)
    TextView loginTextView;

    /**
     * Checkbox state shared by all listeners. It starts true, so the register button can become
     * enabled without the box ever being tapped.
     */
    private boolean isClick = true;
    /**
     * Seconds left on the resend countdown. Only the handler decrements it, and it goes back to 60
     * whenever the countdown ends or the send fails.
     */
    private int i = 60;
    /**
     * Timer of the latest code request, or null when none runs. Ticks and callbacks compare
     * against it to tell whether they still belong to the current request.
     */
    private Timer timer;

    /**
     * Recreated on each sendMsg call.
     */
    private Handler mHandler;


    @Override
    public int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // Must run after setContentView so the bound views exist; initView then relies on every
        // bound field being non-null.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks. Nulling the field makes any tick already queued, and any
        // later presenter callback, fail its identity check and do nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    private void initView() {
        // Each view gets its own InnerOnclickListener instance, so isLookPsd and isLookRePsd are
        // only meaningful in the instances attached to iv_password and iv_password_re.
        sendCheckTextView.setOnClickListener(new InnerOnclickListener());
        radioTextView.setOnClickListener(new InnerOnclickListener());
        registerTextView.setOnClickListener(new InnerOnclickListener());
        loginTextView.setOnClickListener(new InnerOnclickListener());
        passwordImageView.setOnClickListener(new InnerOnclickListener());
        rePasswordImageView.setOnClickListener(new InnerOnclickListener());
        radioImageView.setOnClickListener(new InnerOnclickListener());

        // All four fields share one enabling rule, so editing any of them re-evaluates the
        // register button.
        phoneEditText.addTextChangedListener(new InnerEditTextListener());
        passwordEditText.addTextChangedListener(new InnerEditTextListener());
        rePasswordEditText.addTextChangedListener(new InnerEditTextListener());
        checkEditText.addTextChangedListener(new InnerEditTextListener());

        // The eye icon is hidden before each edit and shown again afterwards only if text remains,
        // so it disappears once the field is emptied.
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                passwordImageView.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    passwordImageView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same show-only-when-non-empty rule for the repeat field's icon.
        rePasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                rePasswordImageView.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    rePasswordImageView.setVisibility(View.VISIBLE);
                }
            }
        });
    }



    private class InnerOnclickListener implements View.OnClickListener {

        /**
         * Per-instance flags. Only the instance attached to the matching eye icon reads or flips
         * them, so each field starts in the masked state.
         */
        boolean isLookPsd = false;
        boolean isLookRePsd = false;

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_password:
                    //密码可见性
                    if (!isLookPsd) { // 设置密码可见
                        passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        passwordImageView.setImageResource(R.drawable.sgn_icon_secret_selected);
                        isLookPsd = true;
                    } else { // 设置密码不可见
                        passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        passwordImageView.setImageResource(R.drawable.sgn_icon_secret_default);
                        isLookPsd = false;
                    }
                    //刷新状态
                    passwordEditText.postInvalidate();
                    //切换后将EditText光标置于末尾
                    CharSequence text = passwordEditText.getText();
                    if (text instanceof Spannable) {
                        Spannable spanText = (Spannable) text;
                        Selection.setSelection(spanText, text.length());
                    }
                    break;
                case R.id.iv_password_re:
                    //密码可见性
                    if (!isLookRePsd) { // 设置密码可见
                        rePasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        rePasswordImageView.setImageResource(R.drawable.sgn_icon_secret_selected);
                        isLookRePsd = true;
                    } else { // 设置密码不可见
                        rePasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        rePasswordImageView.setImageResource(R.drawable.sgn_icon_secret_default);
                        isLookRePsd = false;
                    }
                    //刷新状态
                    rePasswordEditText.postInvalidate();
                    //切换后将EditText光标置于末尾
                    CharSequence text1 = rePasswordEditText.getText();
                    if (text1 instanceof Spannable) {
                        Spannable spanText = (Spannable) text1;
                        Selection.setSelection(spanText, text1.length());
                    }
                    break;
                case R.id.tv_send_check:
                    // Trimmed before checking, so a field holding only spaces counts as empty and
                    // surrounding blanks don't break the regex match.
                    String phone = phoneEditText.getText().toString().trim();
                    if (phone.isEmpty()) {
                        ToastUtil.show("请输入电话号码");
                    } else {
                        if (!Pattern.matches(regex, phone)) {
                            ToastUtil.show("请输入正确的手机号码");
                        } else {
                            sendMsg(phone);
                        }
                    }
                    break;
                case R.id.tv_use_radio:
                    // Toggles the flag and the checkbox image, then applies the same
                    // four-fields-plus-isClick rule as InnerEditTextListener. The rule is written
                    // out three times, and every copy must stay in step.
                    if (!isClick) {
                        radioImageView.setBackgroundResource(R.drawable.im_icon_choose_selected);
                        isClick = true;
                    } else {
                        radioImageView.setBackgroundResource(R.drawable.im_icon_choose_default);
                        isClick = false;
                    }
                    if (!phoneEditText.getText().toString().trim().isEmpty() && !passwordEditText.getText().toString().trim().isEmpty() && !rePasswordEditText.getText().toString().trim().isEmpty() && !checkEditText.getText().toString().trim().isEmpty() && isClick) {
                        registerTextView.setEnabled(true);
                    } else {
                        registerTextView.setEnabled(false);
                    }
                    break;
                // Tapping the image behaves exactly like tapping the text beside it.
                case R.id.iv_radio:
                    if (!isClick) {
                        radioImageView.setBackgroundResource(R.drawable.im_icon_choose_selected);
                        isClick = true;
                    } else {
                        radioImageView.setBackgroundResource(R.drawable.im_icon_choose_default);
                        isClick = false;
                    }
                    if (!phoneEditText.getText().toString().trim().isEmpty() && !passwordEditText.getText().toString().trim().isEmpty() && !rePasswordEditText.getText().toString().trim().isEmpty() && !checkEditText.getText().toString().trim().isEmpty() && isClick) {
                        registerTextView.setEnabled(true);
                    } else {
                        registerTextView.setEnabled(false);
                    }

                    break;
                case R.id.tv_register:
                    // Length is checked on the trimmed password, so "  12345 " counts as 5
                    // characters and is rejected. The two trimmed entries are compared only when
                    // at least 6 characters remain.
                    if (passwordEditText.getText().toString().trim().length() < 6) {
                        ToastUtil.show("请输入最少6位密码");
                    } else {
                        if (passwordEditText.getText().toString().trim().equals(rePasswordEditText.getText().toString().trim())) {
                            register();
                        } else {
                            ToastUtil.show("两次输入密码不一致");
                        }

                    }
                    break;
                case R.id.tv_login:
                    // finish() removes this screen, so going back from the login screen does not
                    // return here.
                    switchToActivity(Login1Activity.class);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Acts only after a change and recomputes the register button from the current contents of all
     * four fields, not just the edited one.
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
            if (!phoneEditText.getText().toString().trim().isEmpty() && !passwordEditText.getText().toString().trim().isEmpty() && !rePasswordEditText.getText().toString().trim().isEmpty() && !checkEditText.getText().toString().trim().isEmpty() && isClick) {
                registerTextView.setEnabled(true);
            } else {
                registerTextView.setEnabled(false);
            }
        }
    }


    private void register(){
        // Sends the trimmed phone, code and password through a new RegisterPresenter. The length
        // and match checks in the tv_register branch have already passed.
        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setPhone(phoneEditText.getText().toString().trim());
        registerRequest.setCode(checkEditText.getText().toString().trim());
        registerRequest.setPass(passwordEditText.getText().toString().trim());
        RegisterPresenter registerPresenter = new RegisterPresenter(this);
        registerPresenter.register(registerRequest, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                ToastUtil.show(object.toString());
                // On success the trimmed phone and password are returned under "name" and "pwd"
                // with result code 3 before the screen closes. On error only the message is shown
                // and the form stays as it is.
                Intent intent = new Intent();
                intent.putExtra("name",phoneEditText.getText().toString().trim());
                intent.putExtra("pwd",passwordEditText.getText().toString().trim());
                setResult(3,intent);
                finish();

            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());

            }
        });
    }

    private void sendMsg(String mobile) {
        // Cancels any earlier countdown first, then stores a new Timer t as the current one. The
        // callbacks capture t so they can tell whether a later request or onDestroy has replaced
        // it.
        if (timer != null) {
            timer.cancel();
        }
        final Timer t = new Timer();
        timer = t;
        // The no-argument Handler binds to the calling thread's looper, the UI thread for clicks,
        // so messages from the Timer thread are handled there and may touch views.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Ticks of a replaced or stopped timer are dropped; the counter changes only here.
                if (msg.obj != timer) {
                    return;
                }
                // Trace from i = 60: the first tick fires at once and shows "59s", and each later
                // second shows one less. The 60th tick, about 59 seconds in, takes i to 0, stops
                // the timer, re-enables the button and restores i to 60.
                i--;
                if(i>0){
                    sendCheckTextView.setText(i + "s");
                    sendCheckTextView.setTextColor(getResources().getColor(R.color.show_gray));
                    sendCheckTextView.setEnabled(false);
                }else {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                    sendCheckTextView.setText("重新发送");
                    sendCheckTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
                    sendCheckTextView.setEnabled(true);
                    i = 60;
                }
            }
        };
        RegisterPresenter registerPresenter = new RegisterPresenter(this);
        // The button stays enabled until the first tick. A second tap before the reply therefore
        // cancels t at the top of sendMsg, and this request's callbacks then return early.
        registerPresenter.sendCord(mobile, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                ToastUtil.show(object.toString());
                if (timer != t) {
                    return;
                }
                // Delay 0 and period 1000 ms; each tick carries t as msg.obj for the handler's
                // identity check.
                t.schedule(new TimerTask() {
                    public void run() {
                        Message message = new Message();
                        message.obj = t;
                        mHandler.sendMessage(message);
                    }
                }, 0, 1000);
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
                if (timer != t) {
                    return;
                }
                // A failed send clears the countdown state the same way the last tick does, so the
                // user can request a code again at once.
                timer.cancel();
                timer.purge();
                timer = null;
                sendCheckTextView.setText("重新发送");
                sendCheckTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
                sendCheckTextView.setEnabled(true);
                i = 60;
            }
        });
    }
}
