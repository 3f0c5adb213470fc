/*
 * Marks a user as online by posting their uid to the setonline path, then turns the reply into a
 * call on the supplied AsynCallBack. Exactly one callback method runs per reply: onSuccess with
 * the remark when scode is "200", and onError otherwise.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.request.UpDateLineRequest;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.ServicesCallBack;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UpDateLinePresenter {
    private Context context;

    public UpDateLinePresenter(Context context) {
        this.context = context;
    }

    public void upLine(String uid, final AsynCallBack callBack) {
        UpDateLineRequest request=new UpDateLineRequest();
        request.setUid(uid);
        OkHttpUtils
                .postString()
                .nameSpace("login/setonline")
                .content(request)
                .build()
                .execute(new ServicesCallBack(context,false) {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString coerces numbers, so a numeric 200 in the JSON still equals
                            // "200"; a missing scode or remark key throws JSONException, which the
                            // catch below handles.
                            String scode = jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            if(scode.equals("200")){
                                callBack.onSuccess(remark);
                            }else{
                                callBack.onError(remark);
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                            callBack.onError("网络错误");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures reach the caller with the same fixed message used for
                        // replies that cannot be parsed, so the caller cannot tell the two cases
                        // apart.
                        super.onError(call, e, id);
                        callBack.onError("网络错误");
                    }
                });
    }
}
