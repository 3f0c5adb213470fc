/*
 * Loads a topic's details and its paged comments, and sends likes. Each is a POST whose JSON reply
 * is read field by field with org.json. A reply is accepted only when its scode string equals
 * "200"; otherwise the server remark goes to the view's onError. A JSON parse failure, a missing
 * required field and a transport error all reach the view as the same fixed network-error message.
 * The response callbacks skip the base onResponse, while the error callbacks run the base onError
 * before notifying the view.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.model.TalkCommentListBean;
import com.dormevik.happyselling.bussiness.model.TalkInfoBean;
import com.dormevik.happyselling.bussiness.request.CommentRequest;
import com.dormevik.happyselling.bussiness.request.TalkRequest;
import com.dormevik.happyselling.contract.TalkContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TalkPresenter implements TalkContract.Presenter {


    private Context context;
    private TalkContract.View view;

    public TalkPresenter(Context context, TalkContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }


    @Override
    public void info(String id) {
        // Fetches one topic by id from topic/Info, with the id sent as the Oid.
        CommentRequest request = new CommentRequest();
        request.setOid(id);
        OkHttpUtils.postString()
                .nameSpace("topic/Info")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        // A null body is ignored, and the view gets no callback at all.
                        if (response != null) {
                            JSONObject jsonAll = null;
                            try {
                                jsonAll = new JSONObject(response);
                                // getString throws JSONException when a key is absent. A reply
                                // lacking scode, remark or Result therefore ends in the
                                // network-error message rather than the server remark.
                                String Scode = jsonAll.getString("scode");
                                String Remark = jsonAll.getString("remark");
                                String Result = jsonAll.getString("Result");
                                if ("200".equals(Scode)) {
                                    Gson gson = new Gson();
                                    // Result was read as a string, so Gson parses that nested JSON
                                    // text again into a TalkInfoBean.
                                    TalkInfoBean bean = gson.fromJson(Result.toString(), TalkInfoBean.class);
                                    view.infoSuccess(bean);
                                } else {
                                    view.onError(Remark);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                view.onError("网络错误");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        view.onError("网络错误");
                    }
                });


    }

    @Override
    public void commentList(String id, String page, String type) {
        TalkRequest request = new TalkRequest();
        request.setOid(id);
        request.setStatus(type);
        request.setPage(page);
        // The page size is fixed at 10 per request. Page and type come from the caller, and type
        // is sent as the status.
        request.setShowCount("10");
        OkHttpUtils.postString()
                .nameSpace("topic/CommentList")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            JSONObject jsonAll = null;
                            try {
                                jsonAll = new JSONObject(response);
                                String Scode = jsonAll.getString("scode");
                                String Remark = jsonAll.getString("remark");
                                // Count is read before scode is checked. A reply without Count
                                // therefore fails as a network error even when its scode is not
                                // 200.
                                String Count = jsonAll.getString("Count");
                                Map map = new HashMap();
                                map.put("count", Count);
                                if ("200".equals(Scode)) {
                                    // When Results is null or absent, commentSuccess receives the
                                    // string "0" instead of a map, so the view has to handle both
                                    // argument types.
                                    if (!(jsonAll.isNull("Results"))) {
                                        JSONArray resultsArray = jsonAll.getJSONArray("Results");
                                        ArrayList<TalkCommentListBean> list = new ArrayList<>();
                                        // Each array element is turned back into JSON text and
                                        // parsed into a TalkCommentListBean. The map then holds
                                        // the count string under "count" and the list under
                                        // "list".
                                        for (int i = 0; i < resultsArray.length(); i++) {
                                            Gson gson = new Gson();
                                            TalkCommentListBean bean = gson.fromJson(resultsArray.get(i).toString(), TalkCommentListBean.class);
                                            list.add(bean);
                                        }

                                        map.put("list", list);
                                        view.commentSuccess(map);
                                    } else {
                                        view.commentSuccess("0");
                                    }
                                } else {
                                    view.onError(Remark);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                view.onError("网络错误");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        view.onError("网络错误");
                    }
                });
    }

    @Override
    public void zan(String id, String type) {
        // Sends a like for the given id, with type carried as the status. Only scode and remark
        // are read from the reply.
        TalkRequest request = new TalkRequest();
        request.setOid(id);
        request.setStatus(type);
        OkHttpUtils.postString()
                .nameSpace("topic/Fabulous")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            JSONObject jsonAll = null;
                            try {
                                jsonAll = new JSONObject(response);
                                String Scode = jsonAll.getString("scode");
                                String Remark = jsonAll.getString("remark");
                                if ("200".equals(Scode)) {
                                    view.zanSuccess();
                                } else {
                                    view.onError(Remark);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                view.onError("网络错误");

                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        view.onError("网络错误");

                    }
                });
    }
}
