/*
 * Sends meeting-topic and meeting-member requests to the server and turns each reply into a call
 * on a caller-supplied AsynCallBack. Every method builds a request object, posts it through
 * OkHttpUtils to one endpoint, and handles the reply in an anonymous CustomStringCallBack built
 * with the stored Context. Replies are read with org.json: scode equal to "200" means success, and
 * remark carries the server's message. The write operations pass remark to onSuccess, while the
 * two list reads convert each array element to a bean with Gson and pass an ArrayList. The methods
 * share no state besides the Context, so they can be called in any order and each reports only to
 * its own callback.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.model.MeetOnlineBean;
import com.dormevik.happyselling.bussiness.model.MeetQuesionBean;
import com.dormevik.happyselling.bussiness.request.CommonOidRequest;
import com.dormevik.happyselling.bussiness.request.MeetCheckMemberRequest;
import com.dormevik.happyselling.bussiness.request.MeetDetailAddQuestionRequest;
import com.dormevik.happyselling.bussiness.request.MeetTitleSortRequest;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeetDetailTitlePresenter {
    /**
     * Context handed to every CustomStringCallBack this presenter creates; it is set once in the
     * constructor and never changed.
     */
    private Context context;

    public MeetDetailTitlePresenter(Context context){
        this.context = context;
    }

    /**
     * Posts the caller's request unchanged to meeting/savequestion; this method fills none of its
     * fields. It reports only the outcome: onSuccess(remark) when scode is "200", otherwise
     * onError(remark), so the callback never receives parsed data from this call.
     */
    public void addTitle(MeetDetailAddQuestionRequest request, final AsynCallBack asynCallBack){
        OkHttpUtils.postString()
                .nameSpace("meeting/savequestion")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        // super.onResponse runs before parsing, so whatever the base callback does
                        // with the raw response always happens, even when the parsing below then
                        // fails.
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Android's getString coerces non-string values to text, so a numeric
                            // 200 and the string "200" both match the "200" comparison below.
                            String scode=jsonObject.getString("scode");
                            // remark is read before scode is checked, so a reply without remark
                            // throws JSONException and is reported as a parse error even when
                            // scode is "200".
                            String remark = jsonObject.getString("remark");
                            if("200".equals(scode)){
                                asynCallBack.onSuccess(remark);
                            }else{
                                asynCallBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Parse failures go through the same onError channel as server errors,
                            // with a fixed message instead of remark, so the callback sees only a
                            // String in both cases.
                            asynCallBack.onError("json解析错误！");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        asynCallBack.onError("网络错误");
                    }
                });
    }

    /**
     * 获取议题列表（成员）
     * @param asynCallBack
     */
    public void titleList(final String oid,final AsynCallBack asynCallBack){
        // oid is the only field sent to meeting/questionlist. On success the reply's QuestionList
        // array becomes an ArrayList of MeetQuesionBean in server order.
        CommonOidRequest request=new CommonOidRequest();
        request.setOid(oid);
        OkHttpUtils.postString()
                .nameSpace("meeting/questionlist")
                .content(request)
                .build().execute(new CustomStringCallBack(context,true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                try {
                    JSONObject j = new JSONObject(response);
                    String scode = j.getString("scode");
                    String remark = j.getString("remark");
                    if ("200".equals(scode)){
                        // isNull is true both when QuestionList is missing and when it is JSON
                        // null; either case yields onSuccess with the String "0" instead of a
                        // list, so the callback must check the result's type before casting it.
                        if (j.isNull("QuestionList")){
                            asynCallBack.onSuccess("0");
                            return;
                        }
                        // A present but empty array skips the check above and yields an empty
                        // ArrayList, not "0", so callers can receive two different shapes for "no
                        // topics".
                        JSONArray array = j.getJSONArray("QuestionList");
                        ArrayList<MeetQuesionBean> list = new ArrayList<>();
                        MeetQuesionBean question;
                        for (int i=0;i<array.length();i++){
                            JSONObject object = (JSONObject) array.get(i);
                            Gson gson = new Gson();
                            // Each element is turned back into JSON text and parsed by Gson, so
                            // bean fields are filled by matching keys; for example, three objects
                            // in QuestionList give a list of three beans in the same order.
                            question = gson.fromJson(object.toString(), MeetQuesionBean.class);
                            list.add(question);
                        }
                        asynCallBack.onSuccess(list);
                    }else {
                        asynCallBack.onError(remark);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any JSONException from reading scode, remark or the array ends here, so no
                    // partial list is ever delivered.
                    asynCallBack.onError("json解析错误！");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                asynCallBack.onError("网络错误");
            }
        });
    }

    /**
     * 议题删除
     * @param oid
     * @param asynCallBack
     */
    public void delTitle(String oid,final AsynCallBack asynCallBack){
        // Sends the topic oid to meeting/delquestion. The reply is handled exactly like
        // addTitle's: remark goes to onSuccess when scode is "200" and to onError otherwise.
        CommonOidRequest request = new CommonOidRequest();
        request.setOid(oid);
        OkHttpUtils.postString()
                .nameSpace("meeting/delquestion")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String scode=jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            if("200".equals(scode)){
                                asynCallBack.onSuccess(remark);
                            }else{
                                asynCallBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            asynCallBack.onError("json解析错误！");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        asynCallBack.onError("网络错误");
                    }
                });
    }

    /**
     * 议题排序
     * @param oid
     * @param oids
     * @param asynCallBack
     */
    public void sortTitle(String oid, String oids, final AsynCallBack asynCallBack){
        // The meeting oid goes into the request's MOid field, and oids is sent exactly as given.
        // This method neither checks nor reformats oids, so its content and format are the
        // caller's responsibility.
        MeetTitleSortRequest request = new MeetTitleSortRequest();
        request.setMOid(oid);
        request.setOids(oids);
        OkHttpUtils.postString()
                .nameSpace("meeting/sortquestion")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String scode=jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            // Success carries only the server's remark; the new order is not
                            // echoed back, so a caller that needs it must reload the list with
                            // titleList.
                            if("200".equals(scode)){
                                asynCallBack.onSuccess(remark);
                            }else{
                                asynCallBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            asynCallBack.onError("json解析错误！");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        asynCallBack.onError("网络错误");
                    }
                });
    }

    /**
     * 签到，请假，放弃，不参加
     * @param oid
     * @param type
     * @param asynCallBack
     */
    public void checkMeet(String oid, String type, final AsynCallBack asynCallBack){
        // type is forwarded unchanged to meeting/opapplymember together with oid. Which action
        // takes place depends only on the value the caller passes, since no value is checked here;
        // the reply is handled like addTitle's.
        MeetCheckMemberRequest request = new MeetCheckMemberRequest();
        request.setOid(oid);
        request.setType(type);
        OkHttpUtils.postString()
                .nameSpace("meeting/opapplymember")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String scode=jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            if("200".equals(scode)){
                                asynCallBack.onSuccess(remark);
                            }else{
                                asynCallBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            asynCallBack.onError("json解析错误！");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        asynCallBack.onError("网络错误");
                    }
                });
    }

    /**
     * 获取会议成员列表
     */
    public void selectPeople(String oid, final AsynCallBack asynCallBack){
        // Mirrors titleList against meeting/member: a missing or null Member field gives
        // onSuccess("0"), and otherwise each element becomes a MeetOnlineBean in server order.
        CommonOidRequest request = new CommonOidRequest();
        request.setOid(oid);
        OkHttpUtils.postString()
                .nameSpace("meeting/member")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            JSONObject j = new JSONObject(response);
                            String scode = j.getString("scode");
                            String remark = j.getString("remark");
                            if ("200".equals(scode)){
                                if (j.isNull("Member")){
                                    // As in titleList, the callback receives a String here rather
                                    // than an ArrayList and must test the result's type.
                                    asynCallBack.onSuccess("0");
                                    return;
                                }
                                JSONArray array = j.getJSONArray("Member");
                                ArrayList<MeetOnlineBean> list = new ArrayList<>();
                                MeetOnlineBean mol;
                                for (int i=0;i<array.length();i++){
                                    JSONObject object = (JSONObject) array.get(i);
                                    Gson gson = new Gson();
                                    mol = gson.fromJson(object.toString(), MeetOnlineBean.class);
                                    list.add(mol);
                                }
                                asynCallBack.onSuccess(list);
                            }else {
                                asynCallBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Unlike the other methods, a parse failure here reports "网络错误！",
                            // which differs from the transport-failure text below only by the
                            // trailing mark, so the callback cannot easily tell the two apart.
                            asynCallBack.onError("网络错误！");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        asynCallBack.onError("网络错误");
                    }
                });
    }
}
