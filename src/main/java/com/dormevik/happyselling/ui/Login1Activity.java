/*
 * Login screen that hands the name and password to a LoginPresenter. The presenter registers
 * itself through setPresenter. Text watchers enable the login button only while both fields are
 * non-empty, and an eye icon toggles password visibility. After a successful login the screen
 * opens MainActivity, turns on push and binds the push alias. It then finishes and binds and
 * starts UpDateLineLocationService, which receives the current user's oid. Errors show in a
 * one-button dialog, and back sends a broadcast instead of closing the screen.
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
import com.dormevik.happyselling.widget.dialog.CommonDialog;

public class Login1Activity extends BaseActivity implements LoginContract.View {
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.change_status)
    ImageView change_status;
    @BindView(R.id.login)
    TextView login;
    private LoginContract.Presenter loginPresenter;
    private boolean passwordVisible = false;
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
        setTitle("登录");
    }


    @OnClick({R.id.change_status, R.id.login, R.id.tv_psw})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_status:
                // Switches between plain and masked text and swaps the icon to match the new
                // state.
                if (!passwordVisible) {
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    change_status.setImageResource(R.drawable.icon_see_secret);
                } else {
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    change_status.setImageResource(R.drawable.icon_see_secret_default);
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
                login();
                break;
            case R.id.tv_psw:
                Intent intent = new Intent(Login1Activity.this, CheckPhoneActivity.class);
                startActivity(intent);
              break;
        }
    }

    private void login() {
        String currentName = name.getText().toString().trim();
        // Only the trimmed name is checked, but the untrimmed text is sent, so " bob " passes the
        // check and goes out with its spaces.
        if(currentName.isEmpty()){
            ToastUtil.show("用户名不为空");
        }else{
            loginPresenter.login(name.getText().toString(), password.getText().toString());
        }
    }





    @Override
    public int getContentViewId() {
        return R.layout.activity_login1;
    }


    @Override
    public void setPresenter(LoginContract.Presenter presenetr) {
        loginPresenter = presenetr;
    }

    @Override
    public void loginError(String msg) {
        showInfoDialoge(msg);
    }

    private void showInfoDialoge(String msg) {

        // The dialog has only a title and a confirm button: the cancel text and the content view
        // are hidden, and confirm just dismisses it.
        final CommonDialog dialog = new CommonDialog(this, R.style.common_dialog2, R.layout.dialog_common_1);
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
        Intent bindIntent = new Intent(Login1Activity.this, UpDateLineLocationService.class);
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
            // Runs after every edit of either field, so the button always reflects both fields at
            // once.
            if (!TextUtils.isEmpty(name.getText().toString()) && !TextUtils.isEmpty(password.getText().toString())) {
                login.setEnabled(true);
            } else {
                login.setEnabled(false);
            }

        }
    }
}
