/*
 * Login screen that hands the name and password to a LoginPresenter and also links to registration
 * and password recovery. The presenter registers itself through setPresenter. Text watchers enable
 * login only while both fields hold text and show the visibility icon only while the password is
 * non-empty. Registration is opened for a result, and the returned name and password prefill the
 * fields. A successful login opens MainActivity, turns on push and binds the push alias, then
 * finishes and binds and starts UpDateLineLocationService, which receives the user's oid. Errors
 * appear as a toast.
 */
package com.dormevik.happyselling.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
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

import com.igexin.sdk.PushManager;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.LoginContract;
import com.dormevik.happyselling.presenter.LoginPresenter;
import com.dormevik.happyselling.service.UpDateLineLocationService;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

public class LoginActivity extends BaseActivity implements LoginContract.View {

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.change_status)
    ImageView change_status;
    @BindView(R.id.login)
    TextView login;

    @BindView(R.id.tv_register)
    TextView signTextView;
    @BindView(R.id.tv_repsw)
    TextView rePswTextView;

    private LoginContract.Presenter loginPresenter;

    private boolean passwordVisible = false;

    /**
     * Request code for the registration screen, checked in onActivityResult.
     */
    private int REG_BACK = 3;
    private UpDateLineLocationService.MyBinder myBinder;
    /**
     * True only while bindService has reported success; onDestroy uses it so unbindService runs
     * only once.
     */
    boolean isBind = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the presenter registers itself through setPresenter
        new LoginPresenter(this,this);
        name.addTextChangedListener(new TextWatch());
        password.addTextChangedListener(new TextWatch());

    }


    @OnClick({R.id.change_status, R.id.login,R.id.tv_register,R.id.tv_repsw})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_status:
                // Switches between plain and masked text and swaps the icon to match the new
                // state.
                if (!passwordVisible) {
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    change_status.setImageResource(R.drawable.sgn_icon_secret_selected);
                } else {
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    change_status.setImageResource(R.drawable.sgn_icon_secret_default);
                }
                passwordVisible = !passwordVisible;
                password.postInvalidate();
                // Puts the cursor back at the end of the text after the transformation changes.
                CharSequence text = password.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
                break;
            case R.id.login:
                // The name is sent as typed, without trimming; the button's enabled state is the
                // only guard against empty fields.
                loginPresenter.login(name.getText().toString(), password.getText().toString());
                break;
            case R.id.tv_register:
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivityForResult(intent,REG_BACK);
                break;
            case R.id.tv_repsw:
                Intent intent2 = new Intent(LoginActivity.this, FindPwdActivity.class);
                startActivity(intent2);
              break;
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenetr) {
        loginPresenter = presenetr;
    }

    @Override
    public void loginError(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    public void loginSuccess() {
        ToastUtil.show(this, "登录成功");
        switchToActivity(MainActivity.class);
        PushManager.getInstance().turnOnPush(this);
        // The push alias is Constants.GETUI_CID; the result is only logged and does not affect
        // login.
        boolean val = PushManager.getInstance().bindAlias(this, Constants.GETUI_CID);
        if(val){
            LogUtil.e("个推别名绑定成功！");
        }else{
            LogUtil.e("个推别名绑定失败！");
        }
        finish();

        // Runs after finish(), so the service is bound and started from an activity that is
        // already closing.
        updateLine();
    }

    private void updateLine() {
        Intent bindIntent = new Intent(LoginActivity.this, UpDateLineLocationService.class);
        // Binding delivers the oid through the connection below, and starting the service keeps it
        // running after this activity unbinds.
        isBind = bindService(bindIntent, connection, Context.BIND_AUTO_CREATE);
        startService(bindIntent);
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.setAction("bd_project_exit");
        sendBroadcast(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is not checked, so any returned data fills both fields; setText fires
        // the text watchers, which update the button and the icon.
        if(requestCode == REG_BACK && data != null){
            name.setText(data.getStringExtra("name"));
            password.setText(data.getStringExtra("pwd"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginPresenter != null) {
            loginPresenter = null;
        }
        if (connection != null) {
            if(isBind){
                unbindService(connection);
                isBind = false;
            }
        }
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            myBinder = (UpDateLineLocationService.MyBinder) service;
            String oid = "";
            if (Constants.user != null) {
                 oid = Constants.user.getOid();
            }
            myBinder.upData(oid);
        }
    };


    private class TextWatch implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(name.getText().toString()) && !TextUtils.isEmpty(password.getText().toString())) {
                login.setEnabled(true);
            } else {
                login.setEnabled(false);
            }

            // INVISIBLE hides the eye icon while an empty password keeps its layout space, so the
            // field does not shift when the first character is typed.
            if (TextUtils.isEmpty(password.getText().toString())) {
                change_status.setVisibility(View.INVISIBLE);
            } else {
                change_status.setVisibility(View.VISIBLE);
            }
        }
    }
}
