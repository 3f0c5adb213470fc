/*
 * Decides at launch whether a usable login exists. The first run clears the stored User and
 * persons tables, marks the app as run and reports noSession. Later runs send a saved session id
 * to login/sesssioncheck. A valid session puts the server's user into the shared Constants.user,
 * saves its session id again, starts the IM login and reports loginSuccess. An invalid session
 * clears the saved id and reports loginError, and the presenter also acts as the IM login
 * listener.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.User;
import com.dormevik.happyselling.bussiness.model.persons;
import com.dormevik.happyselling.bussiness.response.LoginResponse;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.SplashContract;
import com.dormevik.happyselling.db.DBUtils;
import com.dormevik.happyselling.helper.CCPAppManager;
import com.dormevik.happyselling.helper.SDKCoreHelper;
import com.dormevik.happyselling.model.ClientUser;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.yuntongxun.ecsdk.ECInitParams;

import okhttp3.Call;

public class SplashPresenter implements SplashContract.Presenter, SDKCoreHelper.OnLoginIMListener{


    private Context context;
    private SplashContract.View splashView;

    public SplashPresenter(Context context, SplashContract.View splashView) {
        this.context = context;
        this.splashView = splashView;
        splashView.setPresenter(this);
    }

    @Override
    public void start() {
        // The "first" key in the "isFirst" preferences reads as an empty string until it is
        // written below, so an empty value means the first run.
        SharedPreferences sharedPreferences = context.getSharedPreferences("isFirst", Context.MODE_PRIVATE);
        String isFirst = sharedPreferences.getString("first", "");
        if (TextUtils.isEmpty(isFirst)){

            // noSession is reported before the tables are dropped and the flag is written, and all
            // of this happens synchronously on the calling thread.
            splashView.noSession();

            DBUtils.getHelper().drop(User.class);
            DBUtils.getHelper().drop(persons.class);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("first","notFirst");
            // commit writes synchronously, so the flag is stored before start returns and every
            // later start takes the else branch.
            edit.commit();
        }else{
            String sessionId =   context.getSharedPreferences("session", Context.MODE_PRIVATE).getString("sessionId", "");
            if (!TextUtils.isEmpty(sessionId)){
                // This placeholder user holds only the stored session id until a successful check
                // replaces it; on any failure it stays in Constants.user.
                Constants.user = new User();
                Constants.user.setSessionID(sessionId);
                OkHttpUtils.postString()
                        .nameSpace("login/sesssioncheck")
                        .content(new Request())
                        .build()
                        .execute(new CustomStringCallBack(context, false) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                super.onError(call, e, id);
                                // The stored session id is kept on a transport failure, so the
                                // next launch checks it again.
                                splashView.loginError("无网络连接");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                super.onResponse(response, id);
                                LoginResponse userResponse = new Gson().fromJson(response, LoginResponse.class);
                                if (userResponse.getScode() == 200){
                                    Constants.user = userResponse.getUser();
                                    SharedPreferences session = context.getSharedPreferences("session", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit = session.edit();
                                    // The session id from the server's user is saved, replacing
                                    // the stored one if they differ.
                                    edit.putString("sessionId",Constants.user.getSessionID());
                                    edit.commit();
                                    // loginIM reads Constants.user.getOid, so it must run after
                                    // the server user is assigned above.
                                    loginIM();
                                    splashView.loginSuccess();
                                }else{
                                    SharedPreferences session = context.getSharedPreferences("session", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit = session.edit();
                                    // Clearing the id makes the next start skip the server check
                                    // and report noSession.
                                    edit.putString("sessionId","");
                                    edit.commit();
                                    splashView.loginError(userResponse.getRemark());
                                }
                            }
                        });

            }else{
                splashView.noSession();
            }

        }


    }

    private int count = 0;

    /**
     * Builds the IM client user from the logged-in user's Oid and the app key and token in
     * resources, registers it with CCPAppManager, then starts the SDK in force-login mode; count
     * is incremented on each call.
     */
    private void loginIM() {
      count++;
      ClientUser clientUser = new ClientUser(Constants.user.getOid());
     clientUser.setAppKey(context.getResources().getString(R.string.yuntongxun_appid));
      clientUser.setAppToken(context.getResources().getString(R.string.yuntongxun_app_token));
      clientUser.setLoginAuthType(ECInitParams.LoginAuthType.NORMAL_AUTH);
       CCPAppManager.setClientUser(clientUser);
       // The listener is set before init so the result of the login that init starts reaches this
       // presenter.
       SDKCoreHelper.getInstance().setOnLoginIMListener(this);
       SDKCoreHelper.init(context, ECInitParams.LoginMode.FORCE_LOGIN);

    }


    @Override
    public void OnLoginIMSuccess() {

    }

    @Override
    public void OnLoginIMError(String msg) {
        // IM login failures are only logged under this tag, and the splash flow, which has already
        // reported loginSuccess, is not changed.
        Log.e("SplashPresenter",msg);

    }
}
