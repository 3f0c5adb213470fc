/*
 * Lets the user change the password and then forces a new login. The save button runs ordered
 * local checks; if all pass, it hands the old and new passwords to the presenter and locks further
 * submits. The presenter replies through onChangePasswordSuccess or onChangePasswordError. Success
 * shows a confirm dialog that clears the stored session id and opens the login screen.
 */
package com.dormevik.happyselling.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.common.MApplication;
import com.dormevik.happyselling.contract.ChangePasswordContract;
import com.dormevik.happyselling.presenter.ChangePasswordPresenter;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordContract.View {

    @BindView(R.id.old_password)
    EditText old_password;

    @BindView(R.id.new_password)
    EditText new_password;

    @BindView(R.id.new_password_confirm)
    EditText new_password_confirm;

    /**
     * Set only through setPresenter; onCreate keeps no reference to the presenter it constructs.
     */
    private ChangePasswordContract.Presenter presenter;

    /**
     * False while a request is pending, so repeated taps do not send duplicate requests; only an
     * error turns it back on.
     */
    private boolean clickAble = true;

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftIconVisble();
        setRightTextVisible("保存");
        // The constructed object is not stored here, so save depends on setPresenter having been
        // called before the button is tapped.
        new ChangePasswordPresenter(this, this);
    }

    @Override
    public void setPresenter(ChangePasswordContract.Presenter presenetr) {
        presenter = presenetr;
    }

    @OnClick(R.id.btn_save)
    public void onclick(View v) {
        // Checks run in order and only the first failure is shown; for example, new password
        // "abc12" passes the empty check but fails the six-character minimum.
        if (clickAble) {
            if (TextUtils.isEmpty(this.old_password.getText().toString())) {
                ToastUtil.show("请输入原密码");
            } else if (TextUtils.isEmpty(this.new_password.getText().toString())) {
                ToastUtil.show("请输入新密码");
            } else if (this.new_password.getText().toString().length() < 6) {
                ToastUtil.show("新密码最少6位");
            } else if (this.old_password.getText().toString().equals(this.new_password.getText().toString())) {
                ToastUtil.show("原密码不能与新密码一致，请重新输入");
            } else if (!this.new_password.getText().toString().equals(this.new_password_confirm.getText().toString())) {
                ToastUtil.show("两次输入的新密码不一致,请重新输入");
            } else {
                presenter.changePassword(this.old_password.getText().toString(), this.new_password.getText().toString());
                // Locks the button after sending; on success it stays locked because the screen
                // closes.
                clickAble = false;
            }
        }
    }

    @Override
    public void onChangePasswordSuccess() {
        CommonDialog commonDialog = new CommonDialog(this, R.style.custom_dialog2, R.layout.dialog_change_password_success);
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonDialog.dismiss();
                // Writes an empty sessionId to the "session" preferences with commit, which saves
                // synchronously before the login screen opens.
                SharedPreferences s = MApplication.getContext().getSharedPreferences("session", MODE_PRIVATE);
                SharedPreferences.Editor edit = s.edit();
                edit.putString("sessionId", "");
                edit.commit();
                switchToActivity(Login1Activity.class);
                finish();
            }
        });
        // The dialog cannot be dismissed with back, so the user has to confirm and log in again.
        commonDialog.setCancelable(false);
        commonDialog.show();
    }

    @Override
    public void onChangePasswordError(String msg) {
        ToastUtil.show(msg);
        // Re-enables save so the user can correct the input and retry.
        clickAble = true;
    }
}
