/*
 * Runs work-log requests for callers that supply an AsynCallBack instead of a contract view:
 * loading one log, listing people who can receive logs, saving a log and posting a reply. Each
 * method posts through OkHttpUtils under a path namespace. It then reports either onSuccess with a
 * parsed object or the server remark, or onError with a message. A transport failure gives the
 * fixed "网络错误" message, unparseable JSON gives "json数据错误", and a non-200 scode gives the server's
 * remark. logDetail is the exception: it hands over the parsed bean without looking at scode.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.model.LogDetailInfoBean;
import com.dormevik.happyselling.bussiness.model.PersonListBean;
import com.dormevik.happyselling.bussiness.request.CommonRequest;
import com.dormevik.happyselling.bussiness.request.LogDetalInfoRequest;
import com.dormevik.happyselling.bussiness.request.LogSaveRequest;
import com.dormevik.happyselling.bussiness.request.LogSendCommentRequest;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogInfoPresenter {

    /**
     * The presenter's only field; it is passed to every CustomStringCallBack, and results go to
     * each call's own AsynCallBack rather than to a stored view.
     */
    private Context context;
    public LogInfoPresenter(Context context ) {
        this.context = context;
    }

    /**
     * 描述：日志详情.
     * @param oid 日志id
     */
    public void logDetail(String oid,final AsynCallBack callBack) {

        LogDetalInfoRequest logDetalInfoRequest = new LogDetalInfoRequest();
        logDetalInfoRequest.setOid(oid);

        OkHttpUtils.postString()
                .nameSpace("worklog/view")
                .content(logDetalInfoRequest)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Gson gson = new Gson();
                        LogDetailInfoBean response1;
                        try {
                            // Only Gson's JsonParseException is caught here. The whole bean goes
                            // to onSuccess with no scode check, so callers must judge the server
                            // status themselves.
                            response1 = gson.fromJson(response.toString(), LogDetailInfoBean.class);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                            callBack.onError("json数据错误");
                            // Returns after onError so that onSuccess is not also called for the
                            // same reply.
                            return;
                        }
                        callBack.onSuccess(response1);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The base error handling runs first, and then the callback gets the fixed
                        // network message, so the caller always hears about transport failures.
                        super.onError(call, e, id);
                        callBack.onError("网络错误");
                    }
                });
    }

    /**
     * 描述：日志收信人.
     *
     */
    public void receiverPerson(final AsynCallBack callBack) {

        // No fields are set on CommonRequest before it is sent to persons.
        CommonRequest commonRequest = new CommonRequest();

        OkHttpUtils.postString()
                .nameSpace("persons")
                .content(commonRequest)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Android's org.json getString coerces a numeric value to text, so
                            // scode 200 sent as a number or as the string "200" both pass the
                            // comparison below. A missing scode or remark key throws JSONException
                            // and ends in the JSON error message.
                            String scode = jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            if ("200".equals(scode)) {
                                ArrayList<PersonListBean> list = new ArrayList<PersonListBean>();
                                // On success the persons array must be present, or JSONException
                                // is thrown. Each element is turned back into text and parsed by
                                // Gson into a PersonListBean in array order; for example, three
                                // elements yield a list of three beans.
                                JSONArray array = jsonObject.getJSONArray("persons");
                                for (int i=0;i<array.length();i++){
                                    JSONObject object = array.getJSONObject(i);
                                    Gson gson = new Gson();
                                    PersonListBean personListBean = gson.fromJson(object.toString(), PersonListBean.class);
                                    list.add(personListBean);
                            }
                                // An empty persons array still succeeds, with an empty list.
                                callBack.onSuccess(list);
                            } else {
                                callBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBack.onError("json数据错误");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        callBack.onError("网络错误");
                    }
                });
    }


    /**
     * 描述：日志保存.
     *
     */
    public void savaLog(LogSaveRequest logSaveRequest, final AsynCallBack callBack) {

        OkHttpUtils.postString()
                .nameSpace("worklog/save")
                .content(logSaveRequest)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            // savaLog and sendComment read the reply the same way: on success the
                            // callback receives the remark text rather than a data object.
                            JSONObject jsonObject = new JSONObject(response.toString());
                            String scode = jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            if ("200".equals(scode)) {
                                callBack.onSuccess(remark);
                            } else {
                                callBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBack.onError("json数据错误");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        callBack.onError("网络错误");
                    }
                });
    }

    /**
     * 描述：日志回复.
     *
     */
    public void sendComment(LogSendCommentRequest logSendCommentRequest, final AsynCallBack callBack) {

        OkHttpUtils.postString()
                .nameSpace("worklog/reply")
                .content(logSendCommentRequest)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            // Uses the same scode and remark handling as savaLog, against
                            // worklog/reply.
                            JSONObject jsonObject = new JSONObject(response.toString());
                            String scode = jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            if ("200".equals(scode)) {
                                callBack.onSuccess(remark);
                            } else {
                                callBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBack.onError("json数据错误");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The base handler runs before the callback receives the fixed network
                        // message, matching the other three methods.
                        super.onError(call, e, id);
                        callBack.onError("网络错误");
                    }
                });
    }
}
