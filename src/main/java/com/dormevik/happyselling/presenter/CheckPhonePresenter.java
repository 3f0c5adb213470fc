/*
 * Backs the phone-check step of resetting a password. check sends a phone number and code to be
 * verified, and getCode asks the server to send a code. Each posts a RegisterCodeRequest and
 * reports to the view through its own success and error pair. check parses the reply with Gson.
 * getCode reads the raw JSON with org.json and also turns network failures into a code error, so
 * the view needs no separate network handling for that step.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.RegisterCodeRequest;
import com.dormevik.happyselling.bussiness.response.ManageResponse;
import com.dormevik.happyselling.contract.CheckPhoneContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckPhonePresenter implements CheckPhoneContract.Presenter {

    private Context context;
    private CheckPhoneContract.View view;

    public CheckPhonePresenter(Context context, CheckPhoneContract.View view) {
        this.context = context;
        this.view = view;

        // Binds the view to this presenter. The view is then driven only through checkSuccess,
        // checkError, codeSuccess and codeError.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void check(String phone, String code) {
        // Both the phone number and the user-entered code are sent for verification.
        RegisterCodeRequest request = new RegisterCodeRequest();
        request.setPhone(phone);
        request.setCode(code);

        OkHttpUtils.postString()
                .nameSpace("reset/checkphone")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);

                        Gson gson = new Gson();
                        ManageResponse result = gson.fromJson(response, ManageResponse.class);
                        // A 200 reply passes verification. Other codes forward the remark to
                        // checkError.
                        if (result.getScode() == 200) {
                            view.checkSuccess();
                        } else {
                            view.checkError(result.getRemark());
                        }
                    }
                });
    }

    @Override
    public void getCode(String phone) {
        RegisterCodeRequest request = new RegisterCodeRequest();
        request.setPhone(phone);
        // Only the phone number is sent, and the callback's second argument is false, unlike
        // check.
        OkHttpUtils.postString().nameSpace("reset/mailcode")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, false) {
                    @Override
                    public void onResponse(String response, int id) {
                        // This override does not call super.onResponse; it reads the reply by hand
                        // instead.
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // scode is read as a string and compared with "200". getString throws
                            // JSONException if scode or remark is absent, so both keys must be
                            // present.
                            String scode = jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            if (scode.equals("200")) {
                                view.codeSuccess();
                            } else {
                                view.codeError(remark);
                            }
                        } catch (JSONException e) {
                            // A parse failure is only logged, so the view gets neither codeSuccess
                            // nor codeError.
                            LogUtil.e(e.toString());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A network error becomes the fixed message "网络错误" shown through
                        // codeError, after the base handling runs.
                        view.codeError("网络错误");
                    }
                });
    }
}
