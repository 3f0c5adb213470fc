/*
 * Wraps six HTTP POST calls for departments, schedule lists, schedule saving, viewer lists and
 * schedule detail. Each call is built with OkHttpUtils.postString() from a namespace path and a
 * request object, and runs with a CustomStringCallBack bound to the stored Context. Every reply
 * goes to the caller's AsynCallBack: onSuccess gets parsed beans or a string, and onError gets the
 * server's remark or a fixed Chinese message. Five handlers first read "remark" and "scode" and
 * count only the text "200" as success, while getDayMeetingInfo maps the whole body with Gson.
 * Besides the Context the methods share no state, so they can be called in any order.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.model.DayMeetingInfoBean;
import com.dormevik.happyselling.bussiness.model.DayMeetingIsLookBean;
import com.dormevik.happyselling.bussiness.model.DayMeetingListBean;
import com.dormevik.happyselling.bussiness.model.PartBean;
import com.dormevik.happyselling.bussiness.request.CommonRequest;
import com.dormevik.happyselling.bussiness.request.DayMeetingIsLookRequest;
import com.dormevik.happyselling.bussiness.request.DayMeetingListRequest;
import com.dormevik.happyselling.bussiness.request.DayMeetingSaveRequest;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only the Context; each call builds its own request and callback, so every result goes to
 * the listener passed to that call.
 */
public class DayMeetingPresenter {
    /**
     * Passed to every CustomStringCallBack this presenter creates.
     */
    private Context context;

    public DayMeetingPresenter(Context context) {
        this.context = context;
    }

    /**
     * Posts an empty CommonRequest and turns the "department" array into a list of PartBean. A
     * reply with scode "200" but a missing or null "department" ends with no listener call at all,
     * unlike the two schedule-list methods below, which report an empty list.
     */
    public void getPart(final AsynCallBack listener) {
        CommonRequest commonRequest = new CommonRequest();
        OkHttpUtils.postString().nameSpace("persons/department")
                .content(commonRequest)
                .build()
                .execute(new CustomStringCallBack(context, true) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Network failures surface as the fixed message 网络错误 after the base
                        // callback has run.
                        listener.onError("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Both keys are read before scode is checked, so a reply lacking
                            // either one, even a "200" reply, lands in the JSONException branch
                            // and becomes onError("json数据错误").
                            String remark = jsonObject.getString("remark");
                            String scode = jsonObject.getString("scode");
                            // scode is compared as text; getString coerces a numeric 200 in the
                            // JSON to "200", so that still matches.
                            if ("200".equals(scode)) {
                                if (!jsonObject.isNull("department")) {
                                    JSONArray array = jsonObject.getJSONArray("department");
                                    ArrayList<PartBean> beans = new ArrayList<>();
                                    for (int i = 0; i < array.length(); i++) {
                                        PartBean partBean = new PartBean();
                                        JSONObject object = array.getJSONObject(i);
                                        // All six keys, case-sensitive as written ("Oid",
                                        // "Nickname", ...), must exist in every element; one
                                        // missing key aborts the whole loop and no partial list is
                                        // delivered.
                                        partBean.setOid(object.getString("Oid"));
                                        partBean.setNickname(object.getString("Nickname"));
                                        partBean.setEISPELL(object.getString("EISPELL"));
                                        partBean.setEISPELL2(object.getString("EISPELL2"));
                                        partBean.setONE(object.getString("ONE"));
                                        partBean.setRightname(object.getString("Rightname"));
                                        beans.add(partBean);
                                    }
                                    // Delivers an ArrayList<PartBean> in server order; an empty
                                    // array gives an empty list.
                                    listener.onSuccess(beans);
                                }
                            } else {
                                listener.onError(remark);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onError("json数据错误");
                        }
                    }
                });
    }

    /**
     * 日程安排
     *
     * @param oid
     * @param listener
     */
    public void myDayMeeting(String oid, final AsynCallBack listener) {
        // Loads a schedule list for oid from zhoulihui/load. The callback flag is true only when
        // oid is the empty string; a null oid throws NullPointerException from equals before
        // execute is reached.
        DayMeetingListRequest request = new DayMeetingListRequest();
        request.setOid(oid);
        OkHttpUtils.postString().nameSpace("zhoulihui/load")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, oid.equals("") ? true : false) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        listener.onError("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            // Only JSONException is caught here, and the list methods report it as
                            // json数据出错.
                            JSONObject jsonObject = new JSONObject(response);
                            String remark = jsonObject.getString("remark");
                            String scode = jsonObject.getString("scode");
                            if ("200".equals(scode)) {
                                ArrayList<DayMeetingListBean> beans = new ArrayList<>();
                                // A missing or null "liebiao" is reported as an empty list.
                                if (!jsonObject.isNull("liebiao")) {
                                    JSONArray array = jsonObject.getJSONArray("liebiao");
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject o = array.getJSONObject(i);
                                        // Uses a new Gson per element; each element is
                                        // re-serialised with toString() and mapped onto
                                        // DayMeetingListBean, and by Gson's default any keys the
                                        // bean has no field for are ignored.
                                        Gson gson = new Gson();
                                        final DayMeetingListBean dayMeetingListBean = gson.fromJson(o.toString(), DayMeetingListBean.class);
                                        beans.add(dayMeetingListBean);
                                    }
                                }
                                // Success passes an ArrayList<DayMeetingListBean>, which may be
                                // empty.
                                listener.onSuccess(beans);
                            } else {
                                listener.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onError("json数据出错");
                        }

                    }
                });
    }

    /**
     * 查看其他人的
     *
     * @param oid
     * @param listener
     */
    public void otherDayMeeting(String oid, final AsynCallBack listener) {
        // Same parsing as myDayMeeting but against zhoulihui/loadhc. Here the callback flag is
        // true only when oid is exactly one space character, so an empty oid passes false; a null
        // oid again throws from equals.
        DayMeetingListRequest request = new DayMeetingListRequest();
        request.setOid(oid);
        OkHttpUtils.postString().nameSpace("zhoulihui/loadhc")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, oid.equals(" ") ? true : false) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        listener.onError("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String remark = jsonObject.getString("remark");
                            String scode = jsonObject.getString("scode");
                            if ("200".equals(scode)) {
                                ArrayList<DayMeetingListBean> beans = new ArrayList<>();
                                // As above, an absent or null "liebiao" is reported as an empty
                                // list.
                                if (!jsonObject.isNull("liebiao")) {
                                    JSONArray array = jsonObject.getJSONArray("liebiao");
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject o = array.getJSONObject(i);
                                        Gson gson = new Gson();
                                        final DayMeetingListBean dayMeetingListBean = gson.fromJson(o.toString(), DayMeetingListBean.class);
                                        beans.add(dayMeetingListBean);
                                    }
                                }
                                listener.onSuccess(beans);
                            } else {
                                listener.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onError("json数据出错");
                        }

                    }
                });
    }

    /**
     * 提交日程
     *
     * @param request
     * @param listener
     */
    public void saveDayMeeting(DayMeetingSaveRequest request, final AsynCallBack listener) {
        // Posts the caller's prebuilt request as is; with scode "200" the listener receives the
        // server's remark string instead of a bean.
        OkHttpUtils.postString().nameSpace("zhoulihui/fabiaowrw")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        listener.onError("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String remark = jsonObject.getString("remark");
                            String scode = jsonObject.getString("scode");
                            if ("200".equals(scode)) {
                                listener.onSuccess(remark);
                            } else {
                                listener.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onError("json数据出错");
                        }
                    }
                });
    }

    /**
     * 获取查看的人员
     *
     * @param oid
     * @param listener
     */
    public void getDayMeetingIsLook(String oid, String types, final AsynCallBack listener) {
        // Sends oid and types together to zhoulihui/renyuan; neither value is checked here.
        DayMeetingIsLookRequest request = new DayMeetingIsLookRequest();
        request.setOid(oid);
        request.setTypes(types);
        OkHttpUtils.postString().nameSpace("zhoulihui/renyuan")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        listener.onError("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String remark = jsonObject.getString("remark");
                            String scode = jsonObject.getString("scode");
                            if ("200".equals(scode)) {
                                // As in getPart, a "200" reply without a "liebiao" array ends with
                                // no listener call.
                                if (!jsonObject.isNull("liebiao")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("liebiao");
                                    ArrayList<DayMeetingIsLookBean> beans = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        DayMeetingIsLookBean bean = new DayMeetingIsLookBean();
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        // Key case differs between fields ("Bdate", "Headimg",
                                        // "Uid" against "name", "tow") and must match the reply
                                        // exactly; any missing key sends the whole reply to the
                                        // JSONException branch.
                                        bean.setBdate(object.getString("Bdate"));
                                        bean.setHeadimg(object.getString("Headimg"));
                                        bean.setName(object.getString("name"));
                                        bean.setTow(object.getString("tow"));
                                        bean.setUid(object.getString("Uid"));
                                        beans.add(bean);
                                    }
                                    listener.onSuccess(beans);
                                }
                            } else {
                                listener.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The text here is json数据异常, where getPart uses json数据错误 and the other
                            // methods json数据出错.
                            listener.onError("json数据异常");
                        }
                    }
                });
    }


    /**
     * 获取日程详情
     *
     * @param oid
     * @param listener
     */
    public void getDayMeetingInfo(String oid, final AsynCallBack listener) {
        // Requests one schedule's detail and reuses DayMeetingListRequest, since only oid is sent.
        DayMeetingListRequest request = new DayMeetingListRequest();
        request.setOid(oid);
        OkHttpUtils.postString().nameSpace("zhoulihui/view")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        listener.onError("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // This reply skips the scode check. Any JSON body is mapped whole onto
                        // DayMeetingInfoBean and passed to onSuccess, so a server error body also
                        // arrives through onSuccess with whatever fields matched.
                        Gson gson = new Gson();
                        // onError("数据错误") fires for a null body, onError("json数据出错") for a
                        // body that is not JSON of this shape.
                        if (response != null) {
                            try {
                                // Gson returns null for an empty body, so an empty reply reaches
                                // onSuccess with a null bean.
                                final DayMeetingInfoBean bean = gson.fromJson(response, DayMeetingInfoBean.class);
                                listener.onSuccess(bean);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                listener.onError("json数据出错");
                            }
                        } else {
                            listener.onError("数据错误");
                        }
                    }
                });
    }
}
