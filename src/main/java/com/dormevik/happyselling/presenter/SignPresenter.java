/*
 * Wraps the sign-in endpoints. Each public method builds a request body, posts it through
 * OkHttpUtils to one fixed path and parses the JSON reply by hand or with Gson. It then reports to
 * the caller's AsynCallBack: a string "scode" of "200" leads to onSuccess with a message, a list,
 * a bean or the string "0", and any other code sends "remark" to onError. Transport failures run
 * the base CustomStringCallBack handler first and then send a fixed network-error message to
 * onError. The only state is the Context handed to each callback, so the methods do not depend on
 * one another or on call order.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.model.SignInfoBean;
import com.dormevik.happyselling.bussiness.model.SignInfoListBean;
import com.dormevik.happyselling.bussiness.model.SignLastBean;
import com.dormevik.happyselling.bussiness.model.SignSelectGroupBean;
import com.dormevik.happyselling.bussiness.request.CommonRequest;
import com.dormevik.happyselling.bussiness.request.SignGroupInfoQueryRequest;
import com.dormevik.happyselling.bussiness.request.SignInfoRequest;
import com.dormevik.happyselling.bussiness.request.SignLookRequest;
import com.dormevik.happyselling.bussiness.request.SignRequest;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignPresenter {
    /**
     * Passed to every CustomStringCallBack created below; the presenter keeps no other state
     * between calls.
     */
    private Context context;

    public SignPresenter(Context context) {
        this.context = context;
    }

    /**
     * Posts the caller's request to sign/save unchanged; on success the callback gets the server's
     * remark string, not parsed data.
     */
    public void signSave(SignRequest signRequest, final AsynCallBack callBack){
        OkHttpUtils.postString()
                .nameSpace("sign/save")
                .content(signRequest)
                .build()
                .execute(new CustomStringCallBack(context,true) {

                    @Override
                    public void onResponse(String response, int id) {


                        // Both getString calls throw JSONException when the key is absent, so a
                        // reply must carry "remark" even on success or it ends in the catch below.
                        try {
                            JSONObject jsonObject= new JSONObject(response);
                            String  scode  = jsonObject.getString("scode");
                            String  remark =jsonObject.getString("remark");
                            if("200".equals(scode)){
                                callBack.onSuccess(remark);
                            }else {
                                callBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            // On a malformed reply only the stack trace is printed, and neither
                            // onSuccess nor onError is called on the caller's callback.
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The base handler runs first; the caller then gets only a fixed message
                        // and never sees the exception itself.
                        super.onError(call, e, id);
                        callBack.onError("网络错误");
                    }
                });
    }
    /**
     * Queries sign/index with date and uid both set to empty strings and yields one SignInfoBean
     * per SignLog entry; SignData below uses the same endpoint and parsing with a caller-given
     * date.
     */
    public void SignInfo(final AsynCallBack callBack){
        SignInfoRequest signInfoRequest = new SignInfoRequest();
        signInfoRequest.setDate("");
        signInfoRequest.setUid("");
        OkHttpUtils.postString()
                .nameSpace("sign/index")
                .content(signInfoRequest)
                .build()
                .execute(new CustomStringCallBack(context,true) {

                    @Override
                    public void onResponse(String response, int id) {

                        ArrayList<SignInfoBean>  list = null;
                        try {
                            JSONObject jsonObject= new JSONObject(response);
                            String  scode  = jsonObject.getString("scode");
                            String  remark =jsonObject.getString("remark");
                            if("200".equals(scode)){
                                // isNull is true both for a missing key and for a JSON null, and
                                // either case gives an empty list, so a 200 reply always hands the
                                // caller a list.
                                if(!jsonObject.isNull("SignLog")){
                                JSONArray jsonArray = jsonObject.getJSONArray("SignLog");
                                 list = new ArrayList<>();
                                int i = 0;
                                // Entries are copied in array order, with Count and Date kept as
                                // strings; for example, a SignLog holding two objects gives a
                                // two-element list.
                                while (i<jsonArray.length()){
                                    SignInfoBean signInfoBean = new SignInfoBean();
                                    JSONObject jsonObject1 =jsonArray.getJSONObject(i);
                                    signInfoBean.setCount(jsonObject1.getString("Count"));
                                    signInfoBean.setDate(jsonObject1.getString("Date"));
                                    list.add(signInfoBean);
                                    i++;
                                }
                                callBack.onSuccess(list);
                            }else {
                                callBack.onSuccess(new ArrayList<SignInfoBean>());
                            }
                                }else {
                                callBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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
     * Same endpoint, request type and parsing as SignInfo, but it sends the caller's date and
     * builds its callback with false instead of true; a change to the parsing here should be
     * mirrored there.
     */
    public void SignData(String date, final AsynCallBack callBack){
        SignInfoRequest signInfoRequest = new SignInfoRequest();
        signInfoRequest.setDate(date);
        signInfoRequest.setUid("");
        OkHttpUtils.postString()
                .nameSpace("sign/index")
                .content(signInfoRequest)
                .build()
                .execute(new CustomStringCallBack(context,false) {

                    @Override
                    public void onResponse(String response, int id) {

                        ArrayList<SignInfoBean>  list = null;
                        try {
                            JSONObject jsonObject= new JSONObject(response);
                            String  scode  = jsonObject.getString("scode");
                            String  remark =jsonObject.getString("remark");
                            if("200".equals(scode)){
                                // A missing or null SignLog gives an empty list, not an error.
                                if(!jsonObject.isNull("SignLog")){
                                    JSONArray jsonArray = jsonObject.getJSONArray("SignLog");
                                    list = new ArrayList<>();
                                    int i = 0;
                                    // One SignInfoBean per SignLog element in order; getString
                                    // throws on any missing Count or Date and abandons the whole
                                    // reply through the catch, not just that entry.
                                    while (i<jsonArray.length()){
                                        SignInfoBean signInfoBean = new SignInfoBean();
                                        JSONObject jsonObject1 =jsonArray.getJSONObject(i);
                                        signInfoBean.setCount(jsonObject1.getString("Count"));
                                        signInfoBean.setDate(jsonObject1.getString("Date"));
                                        list.add(signInfoBean);
                                        i++;
                                    }
                                    callBack.onSuccess(list);
                                }else {
                                    callBack.onSuccess(new ArrayList<SignInfoBean>());
                                }
                            }else {
                                callBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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
     * Fetches the caller's own sign records from sign/mysignlist; showCount is fixed at the string
     * "10", and lastoid and date are passed through unchanged.
     */
    public void SignLook(String lastoid,String date,final AsynCallBack callBack){
        SignLookRequest signLookRequest = new SignLookRequest();
        signLookRequest.setShowCount("10");
        signLookRequest.setLastOid(lastoid);
        signLookRequest.setDate(date);
        OkHttpUtils.postString()
                .nameSpace("sign/mysignlist")
                .content(signLookRequest)
                .build()
                .execute(new CustomStringCallBack(context,true) {

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject jsonObject= new JSONObject(response);
                            String  scode  = jsonObject.getString("scode");
                            String  remark =jsonObject.getString("remark");
                            if("200".equals(scode)){
                                if(jsonObject.isNull("SignList")){
                                    callBack.onSuccess("0");
                                }
                                // On success the callback receives an ArrayList of
                                // SignInfoListBean, so callers must check which type arrived.
                                JSONArray jsonArray = jsonObject.getJSONArray("SignList");
                                ArrayList<SignInfoListBean>list = new ArrayList<>();
                                int i = 0;
                                // Each SignList element becomes one SignInfoListBean with eleven
                                // fields copied as strings, Lat and Lng included; one missing key
                                // throws and loses the whole page, not just the entry.
                                while (i<jsonArray.length()){
                                    SignInfoListBean signInfoListBean = new SignInfoListBean() ;
                                    JSONObject jsonObject1 =jsonArray.getJSONObject(i);
                                    signInfoListBean.setAddress(jsonObject1.getString("Address"));
                                    signInfoListBean.setBdate(jsonObject1.getString("Bdate"));
                                    signInfoListBean.setContent(jsonObject1.getString("Content"));
                                    // ImgList is stored as the raw string from the reply and is
                                    // not split or parsed here.
                                    signInfoListBean.setImgList(jsonObject1.getString("ImgList"));
                                    signInfoListBean.setOid(jsonObject1.getString("Oid"));
                                    signInfoListBean.setIsLast(jsonObject1.getString("IsLast"));
                                    signInfoListBean.setLat(jsonObject1.getString("Lat"));
                                    signInfoListBean.setLng(jsonObject1.getString("Lng"));
                                    signInfoListBean.setType(jsonObject1.getString("Type"));
                                    signInfoListBean.setCusName(jsonObject1.getString("CusName"));
                                    signInfoListBean.setCustid(jsonObject1.getString("Custid"));
                                    list.add(signInfoListBean);
                                    i++;

                                }
                                callBack.onSuccess(list);
                            }else {
                                callBack.onError(remark);
                            }

                        }catch (JSONException e) {
                            e.printStackTrace();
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
     * Sends a SignInfoRequest with no fields set to sign/personlist. On success the value is the
     * string "0" when PersonList is missing or null, and otherwise an ArrayList of
     * SignSelectGroupBean, so callers must branch on the type.
     */
    public void SignMemberList(final AsynCallBack callBack){
        SignInfoRequest signInfoRequest = new SignInfoRequest();
        OkHttpUtils.postString()
                .nameSpace("sign/personlist")
                .content(signInfoRequest)
                .build()
                .execute(new CustomStringCallBack(context,true) {

                    @Override
                    public void onResponse(String response, int id) {

                        // Logs the full raw reply before any parsing, so it is logged even when
                        // parsing later fails.
                        LogUtil.e("查询签到列表"+response);
                        try {
                            JSONObject jsonObject= new JSONObject(response);
                            String  scode  = jsonObject.getString("scode");
                            String  remark =jsonObject.getString("remark");
                            if("200".equals(scode)){
                                if(jsonObject.isNull("PersonList")){
                                    callBack.onSuccess("0");
                                }else {
                                    JSONArray jsonArray = jsonObject.getJSONArray("PersonList");
                                    ArrayList<SignSelectGroupBean>list = new ArrayList<>();
                                    int i = 0;
                                    // Seven string fields are copied per person in array order; a
                                    // missing key in any element throws and the callback is never
                                    // reached.
                                    while (i<jsonArray.length()){
                                        SignSelectGroupBean signSelectGroupBean = new SignSelectGroupBean() ;
                                        JSONObject jsonObject1 =jsonArray.getJSONObject(i);
                                        signSelectGroupBean.setOid(jsonObject1.getString("Oid"));
                                        signSelectGroupBean.setCount(jsonObject1.getString("Count"));
                                        signSelectGroupBean.setFirst(jsonObject1.getString("First"));
                                        signSelectGroupBean.setHeadimg(jsonObject1.getString("Headimg"));
                                        signSelectGroupBean.setName(jsonObject1.getString("Name"));
                                        signSelectGroupBean.setPinyin(jsonObject1.getString("Pinyin"));
                                        signSelectGroupBean.setSimple(jsonObject1.getString("Simple"));
                                        list.add(signSelectGroupBean);
                                        i++;
                                    }
                                    callBack.onSuccess(list);
                                }
                            }else {
                                callBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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
     * Team sign log for one uid on one date. Only Address, Bdate, Content, ImgList, Oid, Lat, Lng
     * and Type are filled. IsLast, CusName and Custid are never set on these beans.
     */
    public void signGroupInfoReguest(String uid,String Date,final AsynCallBack callBack){
        // The caller's uid and Date go into the request unchanged, and it is posted to
        // sign/teamsignlog.
        SignGroupInfoQueryRequest signGroupInfoQueryRequest = new SignGroupInfoQueryRequest();
        signGroupInfoQueryRequest.setUid(uid);
        signGroupInfoQueryRequest.setDate(Date);
        OkHttpUtils.postString()
                .nameSpace("sign/teamsignlog")
                .content(signGroupInfoQueryRequest)
                .build()
                .execute(new CustomStringCallBack(context,true) {

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject= new JSONObject(response);
                            String  scode  = jsonObject.getString("scode");
                            String  remark =jsonObject.getString("remark");
                            // As in SignLook, a 200 reply hands the callback an ArrayList of
                            // SignInfoListBean.
                            if("200".equals(scode)){
                                if(jsonObject.isNull("SignList")){
                                    callBack.onSuccess("0");
                                }
                                JSONArray jsonArray = jsonObject.getJSONArray("SignList");
                                ArrayList<SignInfoListBean>list = new ArrayList<>();
                                int i = 0;
                                // The mapping matches SignLook's, minus three fields, so beans
                                // from this path cannot be told apart by those fields being set.
                                while (i<jsonArray.length()){
                                    SignInfoListBean signInfoListBean = new SignInfoListBean() ;
                                    JSONObject jsonObject1 =jsonArray.getJSONObject(i);
                                    signInfoListBean.setAddress(jsonObject1.getString("Address"));
                                    signInfoListBean.setBdate(jsonObject1.getString("Bdate"));
                                    signInfoListBean.setContent(jsonObject1.getString("Content"));
                                    signInfoListBean.setImgList(jsonObject1.getString("ImgList"));
                                    signInfoListBean.setOid(jsonObject1.getString("Oid"));
                                    signInfoListBean.setLat(jsonObject1.getString("Lat"));
                                    signInfoListBean.setLng(jsonObject1.getString("Lng"));
                                    signInfoListBean.setType(jsonObject1.getString("Type"));
                                    list.add(signInfoListBean);
                                    i++;

                                }
                                callBack.onSuccess(list);
                            }else {
                                callBack.onError(remark);
                            }
                        }catch (JSONException e) {
                            e.printStackTrace();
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
     * Posts a CommonRequest with no fields set to sign/signindex. On success the value is the
     * string "0" when History is missing or null, and otherwise a single SignLastBean.
     */
    public void lastSign(final AsynCallBack callBack){
        CommonRequest commonRequest = new CommonRequest();
        OkHttpUtils.postString()
                .nameSpace("sign/signindex")
                .content(commonRequest)
                .build()
                .execute(new CustomStringCallBack(context,true) {

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject= new JSONObject(response);
                            String  scode  = jsonObject.getString("scode");
                            String  remark =jsonObject.getString("remark");
                            if("200".equals(scode)){
                                if(jsonObject.isNull("History")){
                                    callBack.onSuccess("0");
                                }else {
                                    // getString returns the History value's JSON text, which Gson
                                    // then maps onto SignLastBean by field name, so its keys must
                                    // match that class's field names.
                                    Gson gson = new Gson();
                                    SignLastBean signLastBean = gson.fromJson(jsonObject.getString("History"),SignLastBean.class);
                                    callBack.onSuccess(signLastBean);
                                }
                            }else {
                                callBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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
