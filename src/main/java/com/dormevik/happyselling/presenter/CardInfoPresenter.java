/*
 * Wraps the card endpoints: paging all cards or a name search, loading one card's details and its
 * groups, saving a card or its group membership, and deleting a card. Each public method posts a
 * request bean through OkHttpUtils.postString() to a path under cardscan/ and reads the reply in
 * an anonymous CustomStringCallBack. scode "200" counts as success; other codes pass remark to
 * AsynCallBack.onError. A JSONException while parsing also reaches onError, with a fixed
 * parse-error message, and transport failures pass a fixed network-error message. The two list
 * queries share resolveJson, and queryCardDetail uses resolveDetailInfo.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.model.CardDetailInfoBean;
import com.dormevik.happyselling.bussiness.model.CardInfoBean;
import com.dormevik.happyselling.bussiness.model.CardInfoGroupBean;
import com.dormevik.happyselling.bussiness.request.CardDataRequest;
import com.dormevik.happyselling.bussiness.request.CardDetailInfoRequest;
import com.dormevik.happyselling.bussiness.request.CardGroupGetRequert;
import com.dormevik.happyselling.bussiness.request.CardInfoSaveRequest;
import com.dormevik.happyselling.bussiness.request.CardSaveGroupRequest;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardInfoPresenter {
    /**
     * Handed to every CustomStringCallBack created below.
     */
    private Context context;

    public CardInfoPresenter(Context context) {
        this.context = context;
    }
    /***
     *   查询所有名片
     */
    public void queryAllCardInfo(String page,final AsynCallBack callBack){
        // Sends Type and Name as empty strings with ten cards per page; only page "1" sets the
        // callback flag to true, as in the group presenter.
        CardDataRequest cardDataRequest = new CardDataRequest();
        cardDataRequest.setPage(page);
        cardDataRequest.setShowCount("10");
        cardDataRequest.setType("");
        cardDataRequest.setName("");
        boolean tag = false;
        if(page.equals("1")){
            tag = true;
        }
        OkHttpUtils.
                postString().
                nameSpace("cardscan/list").content(cardDataRequest).
                build().
                execute(new CustomStringCallBack(context, tag) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        resolveJson(response,callBack);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        callBack.onError("网络错误");
                    }
                });
    }
    /****
     *   搜索关键字
     */
    public void queryKeyCardInfo(String key,String page,final AsynCallBack callBack){
        // Same request as queryAllCardInfo except that Name carries the search key. The callback
        // flag here is false for every page.
        CardDataRequest cardDataRequest = new CardDataRequest();
        cardDataRequest.setPage(page);
        cardDataRequest.setShowCount("10");
        cardDataRequest.setType("");
        cardDataRequest.setName(key);
        OkHttpUtils.
                postString().
                nameSpace("cardscan/list").content(cardDataRequest).
                build().
                execute(new CustomStringCallBack(context, false) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                       resolveJson(response,callBack);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        callBack.onError("网络错误");
                    }
                });
    }

    /**
     * Loads one card by Oid from cardscan/load; resolveDetailInfo binds the reply's Card object to
     * a CardDetailInfoBean.
     */
    public void queryCardDetail(String Oid,final AsynCallBack callBack){
        CardDetailInfoRequest cardDetailInfoRequest =new CardDetailInfoRequest();
        cardDetailInfoRequest.setOid(Oid);
        OkHttpUtils.
                postString().
                nameSpace("cardscan/load").content(cardDetailInfoRequest).
                build().
                execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        resolveDetailInfo(response,callBack);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        callBack.onError("网络错误");
                    }
                });
    }

    /**
     * Asks cardscan/loadgroup for a card's groups with Type fixed to "0".
     * CardGroupPresenter.cardGroupInfo posts to the same path with a caller-chosen type and parses
     * into a different bean class; here the result is CardInfoGroupBean items.
     */
    public void queryCardGroup(String Oid,final  AsynCallBack callBack){
        CardGroupGetRequert requert = new CardGroupGetRequert();
        requert.setCardOid(Oid);
        requert.setType("0");
        OkHttpUtils.
                postString().
                nameSpace("cardscan/loadgroup").content(requert).
                build().
                execute(new CustomStringCallBack(context, false) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String scode = jsonObject.getString("scode");
                            // remark is read with getString before scode is checked. A reply
                            // without remark therefore falls into the catch block and reports the
                            // JSON error message, even when scode is "200".
                            String remark = jsonObject.getString("remark");
                            if("200".equals(scode)){
                                // A missing or null Types gives an empty list, so in the "200"
                                // branch onSuccess receives an ArrayList<CardInfoGroupBean> either
                                // way.
                                if(!jsonObject.isNull("Types")){
                                    JSONArray jsonArray = jsonObject.getJSONArray("Types");
                                    ArrayList<CardInfoGroupBean>list= new ArrayList<>();
                                    for(int i=0;i<jsonArray.length();i++){
                                        CardInfoGroupBean bean = new CardInfoGroupBean();
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        bean.setOid(object.getString("Oid"));
                                        bean.setNamew(object.getString("Namew"));
                                        bean.setSFDel(object.getString("SFDel"));
                                        list.add(bean);
                                    }
                                    callBack.onSuccess(list);
                                }else{
                                    callBack.onSuccess(new ArrayList<CardInfoGroupBean>());
                                }
                            }else{
                                callBack.onError(remark);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Parse failures are reported through onError with a fixed message.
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
     * The types string and the card Oid are sent unchanged to cardscan/savegroup, with no
     * splitting or checking here. On "200" onSuccess receives remark.
     */
    public void saveCardGrouop(String types,String Oid,final AsynCallBack callBack){
        CardSaveGroupRequest request = new CardSaveGroupRequest();
        request.setCardOid(Oid);
        request.setTypes(types);
        OkHttpUtils.
                postString().
                nameSpace("cardscan/savegroup").content(request).
                build().
                execute(new CustomStringCallBack(context, true) {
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
     * The caller fills in the whole CardInfoSaveRequest; this method only posts it and maps scode
     * "200" to onSuccess(remark).
     */
    public void saveCard(CardInfoSaveRequest cardInfoSaveRequest, final AsynCallBack callBack){
        OkHttpUtils.
                postString().
                nameSpace("cardscan/savecard").content(cardInfoSaveRequest).
                build().
                execute(new CustomStringCallBack(context, true) {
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
     * On "200" the Card object is turned back into JSON text and bound to CardDetailInfoBean by
     * Gson. getJSONObject throws when Card is missing or is not an object; the catch block reports
     * that as the parse-error message. remark must be present in every reply, because getString
     * throws otherwise.
     */
    private void resolveDetailInfo(String response,AsynCallBack callback){
        try {
            JSONObject jsonObject = new JSONObject(response);
            String scode = jsonObject.getString("scode");
            String remark = jsonObject.getString("remark");
            if(scode.equals("200")){
                JSONObject j = jsonObject.getJSONObject("Card");
                Gson gson = new Gson();
                CardDetailInfoBean cardDetailInfoBean = gson.fromJson(j.toString(),CardDetailInfoBean.class);
                callback.onSuccess(cardDetailInfoBean);
            }else{
                callback.onError(remark);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError("数据解析错误");
        }
    }
    //删除名片
    public void deletCard(String Oid,final AsynCallBack callBack){
        // Reuses CardDetailInfoRequest, so deletion sends the same Oid body as queryCardDetail,
        // only to cardscan/delcard.
        CardDetailInfoRequest cardDetailInfoRequest = new CardDetailInfoRequest();
        cardDetailInfoRequest.setOid(Oid);
        OkHttpUtils.
                postString().
                nameSpace("cardscan/delcard").content(cardDetailInfoRequest).
                build().
                execute(new CustomStringCallBack(context, true) {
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
     * Shared by queryAllCardInfo and queryKeyCardInfo. On "200" a missing or null Cards gives
     * onSuccess("0"), and otherwise an ArrayList<CardInfoBean>. Example:
     * {"scode":"200","Cards":[]} yields an empty list, not "0", so callers must check which type
     * arrived.
     */
    private void resolveJson(String response,AsynCallBack callback){
        try {
            JSONObject jsonobject = new JSONObject(response);
            String scode = jsonobject.getString("scode");
            if("200".equals(scode)){
                if(jsonobject.isNull("Cards")){
                    callback.onSuccess("0");
                }else{
                    JSONArray jsonArray = jsonobject.getJSONArray("Cards");
                    ArrayList<CardInfoBean>beanList = new ArrayList<>();
                    for(int i=0;i<jsonArray.length();i++){
                        Gson gson = new Gson();
                        CardInfoBean bean = gson.fromJson(jsonArray.getJSONObject(i).toString(),CardInfoBean.class);
                        beanList.add(bean);
                    }
                    callback.onSuccess(beanList);
                }
            }else{
                // remark is read with getString here, so a failure reply without remark throws and
                // the caller gets the parse-error message instead of an empty string.
                callback.onError(jsonobject.getString("remark"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError("数据解析错误");
        }
    }

}
