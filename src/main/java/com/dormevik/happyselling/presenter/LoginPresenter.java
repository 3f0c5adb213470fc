/*
 * Drives the login screen: it checks the entered credentials, posts them to the login endpoint,
 * stores the returned user and session id, and then signs the user into the messaging SDK. The
 * constructor registers the presenter with its view, so the view can call login() as soon as
 * construction returns. A successful server reply sets Constants.user, which loginIM and
 * OnLoginIMSuccess read, so they must only run after that reply. The presenter listens to
 * SDKCoreHelper for the messaging login result and unregisters itself once that succeeds.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.request.LoginRequest;
import com.dormevik.happyselling.bussiness.response.LoginResponse;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.LoginContract;
import com.dormevik.happyselling.helper.CCPAppManager;
import com.dormevik.happyselling.helper.SDKCoreHelper;
import com.dormevik.happyselling.model.ClientUser;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.ToastUtil;
import com.yuntongxun.ecsdk.ECInitParams;

import okhttp3.Call;

public class LoginPresenter implements LoginContract.Presenter,SDKCoreHelper.OnLoginIMListener{

    private LoginContract.View loginView;
    private Context context;
    /**
     * Incremented by each loginIM call and reset to 0 at the start of every login attempt.
     */
    private int count;
    public LoginPresenter(Context context,LoginContract.View view){
        loginView = view;
        this.context = context;
        loginView.setPresenter(this);
    }

    @Override
    public void start(){
    }

    @Override
    public void login(String name,String password){
        count = 0;
        // The empty-account check comes first: with both fields empty only the account prompt
        // appears, and no request is sent unless both are filled.
        if(TextUtils.isEmpty(name)){
            ToastUtil.show("请输入账号");
        }else if(TextUtils.isEmpty(password)){
            ToastUtil.show("请输入密码");
        }else{
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setUsername(name);
            loginRequest.setUserpass(password);

            // The client id is the stored CID when one exists, otherwise the phone's device id.
            // Constants.isCIDGet records which source was used.
            String sCid = Constants.GETUI_CID;
            if(!TextUtils.isEmpty(sCid)){
                Constants.isCIDGet = true;
                loginRequest.setClientid(sCid);
            }else{
                Constants.isCIDGet = false;
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String deviceId = tm.getDeviceId();
                loginRequest.setClientid(deviceId);
            }

            // Sent with contentWithOutSessionId, whereas the later requests in these presenters
            // use content().
            OkHttpUtils.postString().nameSpace("login").contentWithOutSessionId(loginRequest).build()
                    .execute(new CustomStringCallBack(context, true){
                        @Override
                        public void onError(Call call, Exception e, int id){
                            super.onError(call, e, id);
                        }

                        @Override
                        public void onResponse(String response, int id){
                            super.onResponse(response, id);
                            // The whole body is parsed by Gson into LoginResponse, and scode is
                            // compared as an int here rather than as a string.
                            LoginResponse userResponse = new Gson().fromJson(response, LoginResponse.class);
                            if(userResponse.getScode() == 200){
                                Constants.user = userResponse.getUser();
                                SharedPreferences sp = context.getSharedPreferences("session", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putString("sessionId", Constants.user.getSessionID());
                                // commit writes synchronously, so the session id is already on
                                // disk when loginIM and loginSuccess run.
                                editor.commit();

                                // Must follow the assignment to Constants.user, because loginIM
                                // reads the user's Oid.
                                loginIM();

                                loginView.loginSuccess();
                            }else{
                                SharedPreferences sp = context.getSharedPreferences("session", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                // A failed login overwrites the stored session id with an empty
                                // string, so an id from an earlier login does not stay saved.
                                editor.putString("sessionId", "");
                                editor.commit();

                                loginView.loginError(userResponse.getRemark());
                            }
                        }
                    });
        }
    }
    /**
     * Builds the messaging user from the logged-in user's Oid and the app id and token in string
     * resources, then starts the SDK in forced-login mode.
     */
    private void loginIM(){
        count++;
        ClientUser clientUser = new ClientUser(Constants.user.getOid());
        clientUser.setAppKey(context.getResources().getString(R.string.yuntongxun_appid));
        clientUser.setAppToken(context.getResources().getString(R.string.yuntongxun_app_token));
        clientUser.setLoginAuthType(ECInitParams.LoginAuthType.NORMAL_AUTH);
        CCPAppManager.setClientUser(clientUser);
        // The listener is registered before init, so the login result that init triggers reaches
        // this presenter.
        SDKCoreHelper.getInstance().setOnLoginIMListener(this);
        SDKCoreHelper.init(context, ECInitParams.LoginMode.FORCE_LOGIN);

    }

    @Override
    public void OnLoginIMSuccess(){
        // An imlogin value of 0 triggers a call to login/imlogin. The reply only goes through the
        // base callback and is not inspected.
        if(Constants.user.getImlogin() == 0){
            OkHttpUtils.postString().nameSpace("login/imlogin").content(new Request()).build()
                    .execute(new CustomStringCallBack(context,false){
                        @Override
                        public void onResponse(String response, int id){
                            super.onResponse(response, id);
                        }
                    });
        }
        // Unregisters after success, so later SDK login events do not reach this presenter.
        SDKCoreHelper.getInstance().setOnLoginIMListener(null);
    }

    @Override
    public void OnLoginIMError(String msg){
    }
}
