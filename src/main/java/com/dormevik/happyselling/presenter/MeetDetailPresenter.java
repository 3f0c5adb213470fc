/*
 * Wraps the meeting endpoints: each method builds a request object, posts it through OkHttpUtils,
 * and hands the outcome to the caller's AsynCallBack. Replies are read with org.json first. scode
 * and remark are pulled out, and an scode of "200" means success, while any other code passes
 * remark to onError. On success the payload is the remark itself, one Gson-mapped bean, or an
 * ArrayList of Gson-mapped beans. The list methods send the string "0" in place of a list when
 * their array key is missing or null, so callers must check the type of the success value.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.model.MeetDatailApplyMemberBean;
import com.dormevik.happyselling.bussiness.model.MeetDetailBean;
import com.dormevik.happyselling.bussiness.model.MeetNoticeListBean;
import com.dormevik.happyselling.bussiness.model.MeetOnlineBean;
import com.dormevik.happyselling.bussiness.model.MeetPeopleBean;
import com.dormevik.happyselling.bussiness.request.CommonOidRequest;
import com.dormevik.happyselling.bussiness.request.MeetDetailApplyRequest;
import com.dormevik.happyselling.bussiness.request.MeetFileUpLoadRequest;
import com.dormevik.happyselling.bussiness.request.MeetOnLineRequest;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeetDetailPresenter {
    /**
     * Used only to build each CustomStringCallBack; no other state is kept, so every call is
     * independent of the others.
     */
    private Context context;
    public MeetDetailPresenter(Context context){
        this.context = context;
    }

    /***
     * 会议详情
     * @param oid
     * @param callBack
     */
    public void meetDetail(String oid , final AsynCallBack callBack){
        // Only the oid is sent, and success requires a Meeting object in the reply.
        CommonOidRequest commonOidRequest = new CommonOidRequest();
        commonOidRequest.setOid(oid);
        // Results reach callBack only through onResponse or onError below; meetDetail itself
        // returns nothing.
        OkHttpUtils.postString().nameSpace("meeting/info").content(commonOidRequest).build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when a key is missing, so a reply
                            // without scode or remark ends in the catch below, even a successful
                            // one. It also turns a numeric scode into text, so both 200 and "200"
                            // match the string compare.
                            String scode = jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            if("200".equals(scode)){
                                // has() is also true for a JSON null; in that case getJSONObject
                                // throws, and the catch, not this else branch, reports the error.
                                if(jsonObject.has("Meeting")){
                                    JSONObject meetObject = jsonObject.getJSONObject("Meeting");
                                    Gson gson = new Gson();
                                    // The Meeting object is turned back into text so Gson can fill
                                    // MeetDetailBean by field name; the caller receives this bean
                                    // in onSuccess.
                                    MeetDetailBean meetDetailBean = gson.fromJson(meetObject.toString(),MeetDetailBean.class);
                                    callBack.onSuccess(meetDetailBean);
                                }else{
                                    // Reached when scode is 200 but the Meeting key is missing; it
                                    // uses the same text as a parse failure.
                                    callBack.onError("json解析错误！");
                                }

                            }else{
                                // Any scode other than 200 forwards the server's remark unchanged
                                // as the error text.
                                callBack.onError(remark);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed JSON, a missing scode or remark, and a Meeting that is not
                            // an object all arrive here.
                            callBack.onError("json解析错误！");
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
     * 取消会议
     * @param oid
     * @param callBack
     */
    public void cancelMeet(String oid , final AsynCallBack callBack){
        // Success carries no payload beyond the server's remark, which goes to onSuccess as a
        // String.
        CommonOidRequest commonOidRequest = new CommonOidRequest();
        commonOidRequest.setOid(oid);
        OkHttpUtils.postString().nameSpace("meeting/cancel").content(commonOidRequest).build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String scode = jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            if("200".equals(scode)){
                                callBack.onSuccess(remark);
                            }else{
                                callBack.onError(remark);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not JSON, or lacks scode or remark, is reported with
                            // the same text as a transport failure apart from its trailing
                            // full-width mark, so callers cannot tell the two apart by message.
                            callBack.onError("网络错误！");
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
     * 上传会议文件
     * @param fileUpLoadRequest
     * @param callBack
     */
    public void upLoadFile(MeetFileUpLoadRequest fileUpLoadRequest , final AsynCallBack callBack){
        // The caller builds the whole request, and this method adds nothing to it.
        OkHttpUtils.postString().nameSpace("meeting/savefile").content(fileUpLoadRequest).build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String scode = jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            if("200".equals(scode)){
                                // As in cancelMeet, the success payload is the remark String, not
                                // a bean.
                                callBack.onSuccess(remark);
                            }else{
                                callBack.onError(remark);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBack.onError("网络错误！");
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
     * 删除会议文件
     * @param oid
     * @param callBack
     */
    public void delMeetFile(String oid , final AsynCallBack callBack){
        CommonOidRequest commonOidRequest = new CommonOidRequest();
        commonOidRequest.setOid(oid);
        // This is the only request in the class that passes false to CustomStringCallBack; its
        // reply handling matches cancelMeet.
        OkHttpUtils.postString().nameSpace("meeting/delfile").content(commonOidRequest).build()
                .execute(new CustomStringCallBack(context, false) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String scode = jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            if("200".equals(scode)){
                                callBack.onSuccess(remark);
                            }else{
                                callBack.onError(remark);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBack.onError("网络错误！");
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
     * 会议参与人员
     * @param oid
     * @param callBack
     */
    public void meetNumber(String oid , final AsynCallBack callBack){
        CommonOidRequest commonOidRequest = new CommonOidRequest();
        commonOidRequest.setOid(oid);
        OkHttpUtils.postString().nameSpace("meeting/member").content(commonOidRequest).build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String scode = jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            if("200".equals(scode)){
                                // isNull is true both for a missing Member key and for a JSON
                                // null, and either one gives onSuccess("0") rather than an empty
                                // list. Example: {"scode":"200","remark":"ok"} gives "0", while
                                // the same reply with "Member":[] gives an empty ArrayList.
                                if(!jsonObject.isNull("Member")){
                                    JSONArray array = jsonObject.getJSONArray("Member");
                                    ArrayList<MeetPeopleBean> peopleBeans = new ArrayList<>();
                                    for (int i = 0; i < array.length(); i++) {
                                        // Each element must be a JSON object for this cast. It is
                                        // turned back into text and mapped by Gson into a
                                        // MeetPeopleBean, keeping the server's order.
                                        JSONObject object = (JSONObject) array.get(i);
                                        Gson gson = new Gson();
                                        MeetPeopleBean bean = gson.fromJson(object.toString(), MeetPeopleBean.class);
                                        peopleBeans.add(bean);
                                    }
                                    // The success value here is ArrayList<MeetPeopleBean>, and
                                    // callers must tell it apart from the "0" string below.
                                    callBack.onSuccess(peopleBeans);

                                }else{
                                    // "0" is the no-members signal; a reply with an empty Member
                                    // array never reaches this line.
                                    callBack.onSuccess("0");
                                }

                            }else{
                                callBack.onError(remark);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBack.onError("网络错误！");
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
     * 参会申请列表
     * @param oid
     * @param type
     * @param callBack
     */
    public void meetApply(String oid , String type , final AsynCallBack callBack){
        // Both oid and type are sent. The reply is read from the Member array as in meetNumber,
        // but each element becomes a MeetDatailApplyMemberBean.
        MeetDetailApplyRequest meetDetailApplyRequest = new MeetDetailApplyRequest();
        meetDetailApplyRequest.setOid(oid);
        meetDetailApplyRequest.setType(type);
        OkHttpUtils.postString().nameSpace("meeting/applymemberlist").content(meetDetailApplyRequest).build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String scode = jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            if("200".equals(scode)){
                                // With a Member array of two objects, the loop runs for i = 0 and
                                // 1 and delivers a list of size 2; with no Member key the caller
                                // gets "0" instead.
                                if(!jsonObject.isNull("Member")){
                                    JSONArray array = jsonObject.getJSONArray("Member");
                                    ArrayList<MeetDatailApplyMemberBean> applyMemberBeans = new ArrayList<>();
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject object = (JSONObject) array.get(i);
                                        Gson gson = new Gson();
                                        MeetDatailApplyMemberBean bean = gson.fromJson(object.toString(), MeetDatailApplyMemberBean.class);
                                        applyMemberBeans.add(bean);
                                    }
                                    callBack.onSuccess(applyMemberBeans);

                                }else{
                                    callBack.onSuccess("0");
                                }

                            }else{
                                callBack.onError(remark);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBack.onError("网络错误！");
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
     * 会议申请列表
     * @param type
     * @param callBack
     */
    public void meetAllApply(String type , final AsynCallBack callBack){
        // Only type is set, so oid keeps whatever default MeetDetailApplyRequest gives it.
        MeetDetailApplyRequest meetDetailApplyRequest = new MeetDetailApplyRequest();
        meetDetailApplyRequest.setType(type);
        OkHttpUtils.postString().nameSpace("meeting/meetingapplylist").content(meetDetailApplyRequest).build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String scode = jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            if("200".equals(scode)){
                                // This endpoint's list is read from ApplyList rather than Member.
                                // The element type is the same as in meetApply, so callers get the
                                // same bean type from both.
                                if(!jsonObject.isNull("ApplyList")){
                                    JSONArray array = jsonObject.getJSONArray("ApplyList");
                                    ArrayList<MeetDatailApplyMemberBean> applyMemberBeans = new ArrayList<>();
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject object = (JSONObject) array.get(i);
                                        Gson gson = new Gson();
                                        MeetDatailApplyMemberBean bean = gson.fromJson(object.toString(), MeetDatailApplyMemberBean.class);
                                        applyMemberBeans.add(bean);
                                    }
                                    callBack.onSuccess(applyMemberBeans);

                                }else{
                                    // Same "0" signal as the other list methods, keyed here on
                                    // ApplyList.
                                    callBack.onSuccess("0");
                                }

                            }else{
                                callBack.onError(remark);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBack.onError("网络错误！");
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
     * 会议通知列表
     * @param oid
     * @param type
     * @param callBack
     */
    public void meetNotice(String oid , String type , final AsynCallBack callBack){
        // Same request shape as meetApply; the notices are read from the Member key and mapped to
        // MeetNoticeListBean.
        MeetDetailApplyRequest meetDetailApplyRequest = new MeetDetailApplyRequest();
        meetDetailApplyRequest.setOid(oid);
        meetDetailApplyRequest.setType(type);
        OkHttpUtils.postString().nameSpace("meeting/noticelist").content(meetDetailApplyRequest).build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String scode = jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            if("200".equals(scode)){
                                if(!jsonObject.isNull("Member")){
                                    JSONArray array = jsonObject.getJSONArray("Member");
                                    ArrayList<MeetNoticeListBean> noticeListBeans = new ArrayList<>();
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject object = (JSONObject) array.get(i);
                                        Gson gson = new Gson();
                                        MeetNoticeListBean bean = gson.fromJson(object.toString(), MeetNoticeListBean.class);
                                        noticeListBeans.add(bean);
                                    }
                                    callBack.onSuccess(noticeListBeans);

                                }else{
                                    callBack.onSuccess("0");
                                }

                            }else{
                                callBack.onError(remark);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBack.onError("网络错误！");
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
     * 会中聊天在线人员
     * @param ChatCode
     * @param callBack
     */
    public void meetOnline(String ChatCode, final AsynCallBack callBack){
        // Unlike the other methods, the request carries a chat code rather than a meeting oid.
        MeetOnLineRequest meetOnLineRequest = new MeetOnLineRequest();
        meetOnLineRequest.setChatCode(ChatCode);
        OkHttpUtils.postString().nameSpace("meeting/onlinelist").content(meetOnLineRequest).build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String scode = jsonObject.getString("scode");
                            String remark = jsonObject.getString("remark");
                            if("200".equals(scode)){
                                // As in the other list methods, a missing or null Member gives
                                // "0", and a present array, even an empty one, gives an
                                // ArrayList<MeetOnlineBean>.
                                if(!jsonObject.isNull("Member")){
                                    JSONArray array = jsonObject.getJSONArray("Member");
                                    ArrayList<MeetOnlineBean> onlineBeans = new ArrayList<>();
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject object = (JSONObject) array.get(i);
                                        Gson gson = new Gson();
                                        MeetOnlineBean bean = gson.fromJson(object.toString(), MeetOnlineBean.class);
                                        onlineBeans.add(bean);
                                    }
                                    // onSuccess runs only after the whole array has been mapped,
                                    // so a JSONException partway through the loop delivers no
                                    // partial list, only the error below.
                                    callBack.onSuccess(onlineBeans);

                                }else{
                                    callBack.onSuccess("0");
                                }

                            }else{
                                callBack.onError(remark);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse failure uses the same trailing-mark text as in the other
                            // list methods.
                            callBack.onError("网络错误！");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        callBack.onError("网络错误");
                    }
                });
    }
}
