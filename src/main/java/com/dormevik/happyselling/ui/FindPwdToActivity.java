/*
 * Lets a user set a new password for the phone number passed in the launching intent's "phone"
 * extra. Each password field has its own watcher that shows that field's visibility icon only
 * while the field holds text. A shared watcher enables the setting button only when both trimmed
 * fields are non-empty. Clicks on the two icons and the button go to InnerOnClickListener, which
 * toggles masking or checks length and equality. A valid password goes through settingPsw to
 * RegisterPresenter, and success shows a dialog that leads to the login screen.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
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

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.presenter.RegisterPresenter;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

/**
 * Its five view fields are assigned by FindPwdToActivity_ViewBinding from the ids named in the
 * annotations.
 */
public class FindPwdToActivity extends BaseActivity{
    @BindView(R.id.tv_setting)
    TextView settingTextView; // 设置
    @BindView(R.id.et_password)
    EditText passwordEditText;// 密码
    @BindView(R.id.iv_password)
    ImageView passwordImageView;// 密码显示按钮
    @BindView(R.id.et_password_re)
    EditText rePasswordEditText; // 密码
    @BindView(R.id.iv_password_re)
    ImageView rePasswordImageView;// 密码显示按钮
    /**
     * Target phone number for the reset; it stays empty unless onCreate reads the "phone" extra,
     * and getStringExtra returns null when that extra is absent.
     */
    String phone = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_find_pwd_to;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences the bound view fields, so they must already be set by the time
        // this line runs.
        initView();
        if (getIntent() != null){
            phone = getIntent().getStringExtra("phone");
        }
    }
    private void initView() {
        setTitle("重设密码");
        setLeftIconVisble();
        // beforeTextChanged hides the icon on every edit, and afterTextChanged shows it again only
        // if text remains. For example, deleting the last character hides the icon, the length is
        // then 0, and it stays hidden.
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
        // Each view gets its own listener instance, so isLookPsd lives in the instance on the
        // password icon and isLookRePsd in the one on the repeat icon. This works because each
        // instance only acts on its own view id.
        passwordImageView.setOnClickListener(new InnerOnClickListener());
        rePasswordImageView.setOnClickListener(new InnerOnClickListener());
        settingTextView.setOnClickListener(new InnerOnClickListener());

        // Either field changing re-evaluates both fields, so the button state always reflects the
        // current pair of values.
        passwordEditText.addTextChangedListener(new InnerEditTextListener());
        rePasswordEditText.addTextChangedListener(new InnerEditTextListener());
    }

    // 根据两个输入框是否都有内容来判断按钮的可点击状态
    private class InnerEditTextListener implements TextWatcher{

        public InnerEditTextListener() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming means a field holding only spaces counts as empty, so "   " plus any other
            // input keeps the button disabled.
            if(!passwordEditText.getText().toString().trim().isEmpty()&& !rePasswordEditText.getText().toString().trim().isEmpty()){
                settingTextView.setEnabled(true);
            }else{
                settingTextView.setEnabled(false);
            }

        }
    }

    class InnerOnClickListener implements View.OnClickListener {
        /**
         * Both flags start false, matching the masked state the fields start in.
         */
        boolean isLookPsd = false;
        boolean isLookRePsd = false;

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_password:
                    // False means the text is currently masked; HideReturnsTransformationMethod
                    // then shows the characters as plain text.
                    if (!isLookPsd) {//可见
                        passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        passwordImageView.setImageResource(R.drawable.sgn_icon_secret_selected);
                        isLookPsd = true;
                    } else {
                        passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        passwordImageView.setImageResource(R.drawable.sgn_icon_secret_default);
                        isLookPsd = false;
                    }
                    passwordEditText.postInvalidate();
                    //切换后将EditText光标置于末尾
                    CharSequence charSequence = passwordEditText.getText();
                    // Cursor placement needs a Spannable, so the check guards the cast before
                    // moving the selection to the end of the text.
                    if (charSequence instanceof Spannable) {
                        Spannable spanText = (Spannable) charSequence;
                        Selection.setSelection(spanText, charSequence.length());
                    }
                    break;
                case R.id.iv_password_re:
                    if (!isLookRePsd) {//可见
                        rePasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        rePasswordImageView.setImageResource(R.drawable.sgn_icon_secret_selected);
                        isLookRePsd = true;
                    } else {
                        rePasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        rePasswordImageView.setImageResource(R.drawable.sgn_icon_secret_default);
                        isLookRePsd = false;
                    }
                    rePasswordEditText.postInvalidate();
                    //切换后将EditText光标置于末尾
                    CharSequence charSequence1 = rePasswordEditText.getText();
                    if (charSequence1 instanceof Spannable) {
                        Spannable spanText = (Spannable) charSequence1;
                        Selection.setSelection(spanText, charSequence1.length());
                    }
                    break;
                case R.id.tv_setting:
                    // Both values are trimmed before comparing, so "abc123 " and "abc123" count as
                    // equal.
                    String psw = passwordEditText.getText().toString().trim();
                    String rePsw = rePasswordEditText.getText().toString().trim();
                    // Length is checked before equality. With "12345" and "54321", length 5 is
                    // below 6, so only the length toast appears and the mismatch is not reported.
                    if(passwordEditText.getText().toString().trim().length() <6){
                        ToastUtil.show("请输入最少6位密码");
                    }else if(!psw.equals(rePsw)){
                        ToastUtil.show("两次输入密码不一致");
                    }else{
                        settingPsw(psw);
                    }
                    break;
            }
        }
    }

    /**
     * A new RegisterPresenter is built on each call. onSuccess ignores the returned object and
     * only shows the dialog, while onError shows object.toString() as a toast.
     */
    private void settingPsw(String psw) {
        RegisterPresenter presenter = new RegisterPresenter(this);
        presenter.settingPsw(phone, psw, new AsynCallBack(){
            @Override
            public void onSuccess(final Object object) {
                showMyDialog();
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    /**
     * The dialog has only a confirm button because the cancel text is hidden. Confirm opens
     * Login1Activity, finishes this activity, and then dismisses the dialog.
     */
    private void showMyDialog() {
        final CommonDialog comm = new CommonDialog(this);
        comm.setTitle("密码重设成功");
        comm.setConfirmText("去登录");
        comm.goneCancelText();
        comm.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToActivity(Login1Activity.class);
                finish();
                comm.dismiss();
            }
        });
        comm.show();
    }
}
