/*
 * Lets the user set a new password for the phone number passed in the "phone" extra. Each of the
 * two password fields has an eye icon that switches it between masked and plain display. A text
 * watcher on both fields enables the finish button only while both are non-empty. On finish, the
 * first password must be at least six characters after trimming and must equal the second.
 * settingPsw then asks a RegisterPresenter to save it and shows a dialog: on success it leads to
 * Login1Activity, and on failure it shows the error text.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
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
import com.dormevik.happyselling.presenter.RegisterPresenter;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

public class ResetPswActivity extends BaseActivity {


    @BindView(R.id.password)
    EditText passwordEditText;
    @BindView(R.id.change_status)
    ImageView passwordImageView;
    @BindView(R.id.password1)
    EditText repasswordEditText;
    @BindView(R.id.change_status1)
    ImageView repasswordImageView;
    @BindView(R.id.login)
    TextView buttonTextView;

    /**
     * Replaced in onCreate by the extra, which leaves it null if the extra is absent.
     */
    private String phone = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_reset_psw;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("重设密码");
        setLeftIconVisble();
        phone = getIntent().getStringExtra("phone");

        // Each field gets its own watcher, but each watcher checks both fields, so editing either
        // one updates the button.
        passwordEditText.addTextChangedListener(new TextWatch());
        repasswordEditText.addTextChangedListener(new TextWatch());
    }

    /**
     * These flags record whether each field is currently shown as plain text; both start false,
     * matching masked input.
     */
    boolean isLookPsd = false;
    boolean isLookRePsd = false;

    @OnClick({R.id.change_status, R.id.change_status1, R.id.login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_status://密码可见或隐藏
                // Switches between plain and masked display and swaps the icon, flipping the flag
                // so the next tap reverses it.
                if (!isLookPsd) {
                    passwordEditText.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    passwordImageView.setImageResource(R.drawable.icon_see_secret);
                    isLookPsd = true;
                } else {
                    passwordEditText.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    passwordImageView.setImageResource(R.drawable.icon_see_secret_default);
                    isLookPsd = false;
                }
                // Puts the cursor at the end of the text after the display change, so typing
                // continues after the last character.
                passwordEditText.postInvalidate();
                CharSequence text = passwordEditText.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
                break;
            case R.id.change_status1://重新输入密码可见或隐藏
                // Same toggle as above, for the confirmation field and its own flag.
                if (!isLookRePsd) {
                    repasswordEditText.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    repasswordImageView.setImageResource(R.drawable.icon_see_secret);
                    isLookRePsd = true;
                } else {
                    repasswordEditText.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    repasswordImageView.setImageResource(R.drawable.icon_see_secret_default);
                    isLookRePsd = false;
                }
                repasswordEditText.postInvalidate();
                CharSequence text1 = repasswordEditText.getText();
                if (text1 instanceof Spannable) {
                    Spannable spanText = (Spannable) text1;
                    Selection.setSelection(spanText, text1.length());
                }
                break;
            case R.id.login://完成
                // Both values are trimmed, so surrounding spaces are ignored in the checks and in
                // the saved password; e.g. " abc123 " passes as six characters.
                String psw = passwordEditText.getText().toString().trim();
                String rePsw = repasswordEditText.getText().toString().trim();

                if (passwordEditText.getText().toString().trim().length() < 6) {
                    ToastUtil.show("请输入最少6位密码");
                    return;
                }
                // The comparison uses the trimmed values, so "abc123" and "abc123 " count as
                // equal.
                if (!psw.equals(rePsw)) {
                    ToastUtil.show("两次输入密码不一致");
                    return;
                }
                settingPsw(psw);
                break;
        }
    }

    private void settingPsw(String psw) {
        // A new presenter is created for each submit and is not kept after the call.
        RegisterPresenter presenter = new RegisterPresenter(this);
        presenter.settingPsw(phone, psw, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                final CommonDialog dialog = new CommonDialog(ResetPswActivity.this,R.style.common_dialog2,R.layout.dialog_common_1);
                dialog.setTitle("密码修改成功");
                dialog.goneCancelText();
                dialog.setConfirmText("重新登录");
                dialog.goneView(R.id.tv_dialog_content);
                dialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchToActivity(Login1Activity.class);
                        dialog.dismiss();
                    }
                });
                dialog.show();


            }

            @Override
            public void onError(Object object) {

                final CommonDialog dialog = new CommonDialog(ResetPswActivity.this,R.style.common_dialog2,R.layout.dialog_common_1);
                // The error payload is cast to String, so onError must receive a String message.
                dialog.setTitle((String) object);
                dialog.goneCancelText();
                dialog.setConfirmText("确定");
                dialog.goneView(R.id.tv_dialog_content);
                dialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only closes the dialog, so the user stays on this screen and can retry.
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    private class TextWatch implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int
                after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads both fields instead of s because the watcher does not know which field
            // changed. The text is not trimmed here, so spaces alone enable the button; the length
            // check at finish still applies.
            if (!TextUtils.isEmpty(passwordEditText.getText().toString()) && !TextUtils.isEmpty(repasswordEditText.getText().toString())) {
                buttonTextView.setEnabled(true);
            } else {
                buttonTextView.setEnabled(false);
            }
        }
    }
}
