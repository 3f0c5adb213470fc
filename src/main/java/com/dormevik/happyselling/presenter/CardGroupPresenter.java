/*
 * Wraps the server's card-group endpoints: listing group counts, paging cards by group, loading
 * the groups a card belongs to, and adding or deleting a group. Each public method builds a
 * request bean and posts it through OkHttpUtils.postString() to a path under cardscan/. It reads
 * the reply in an anonymous CustomStringCallBack. A JSON scode of "200" marks success; other codes
 * pass the server's remark to AsynCallBack.onError, and transport failures pass a fixed
 * network-error message. The two card-list methods share resolveJson, and cardGroupInfo uses
 * groupJson, so parsing for those replies lives in one place.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.model.CardGroupBean;
import com.dormevik.happyselling.bussiness.model.CardGroupTypeBean;
import com.dormevik.happyselling.bussiness.model.CardInfoBean;
import com.dormevik.happyselling.bussiness.request.AddNewGroupRequest;
import com.dormevik.happyselling.bussiness.request.CardDataRequest;
import com.dormevik.happyselling.bussiness.request.CardGroupCountRequest;
import com.dormevik.happyselling.bussiness.request.CardGroupInfoRequest;
import com.dormevik.happyselling.bussiness.request.DeleteGroupRequest;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardGroupPresenter {

    /**
     * Kept for the presenter's lifetime and handed to every CustomStringCallBack created below.
     */
    private Context context;
    public CardGroupPresenter(Context context) {
        this.context = context;
    }

    //名片分组信息--包括每个分组的名字信息 和每个分组的总数。
    public void cardCount(final AsynCallBack callBack){
        // onSuccess is called when scode is "200"; otherwise onError gets the server's remark. Each
        // array element becomes one CardGroupBean, with Oid, Type, Count and Namew kept as
        // strings.
        CardGroupCountRequest cardGroupCountRequest = new CardGroupCountRequest();
        OkHttpUtils.
                postString().
                nameSpace("cardscan/cardcount").content(cardGroupCountRequest).
                build().
                execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        // super.onResponse runs before any parsing, so the base callback does its
                        // own handling first; every handler in this class keeps that order.
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString turns a numeric scode into its text form, so a reply
                            // carrying 200 or "200" both match the check below.
                            String scode = jsonObject.getString("scode");
                            ArrayList<CardGroupBean>cardGroupBeanArrayList = new ArrayList<>();
                            if(scode.equals("200")){
                                // isNull is true both when CardCount is absent and when it is JSON
                                // null, so either case skips the loop instead of making
                                // getJSONArray throw.
                                if(!jsonObject.isNull("CardCount")){
                                    JSONArray jsonArray =jsonObject.getJSONArray("CardCount");
                                    for(int i=0;i<jsonArray.length();i++){
                                        CardGroupBean cardGroupBean = new CardGroupBean();
                                        JSONObject j = jsonArray.getJSONObject(i);
                                        // A missing key in any one element makes getString throw,
                                        // which ends parsing of the whole list, not just that
                                        // element.
                                        cardGroupBean.setOid(j.getString("Oid"));
                                        cardGroupBean.setType(j.getString("Type"));
                                        cardGroupBean.setCount(j.getString("Count"));
                                        cardGroupBean.setNamew(j.getString("Namew"));
                                        cardGroupBeanArrayList.add(cardGroupBean);
                                    }
                                }
                                // onSuccess receives an ArrayList<CardGroupBean>, which is
                                // empty when CardCount is an empty array, missing or null.
                                callBack.onSuccess(cardGroupBeanArrayList);
                            }else{
                                // optString gives an empty string when remark is absent, so a
                                // failure reply without remark still reaches onError.
                                callBack.onError(jsonObject.optString("remark"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Only this fixed message reaches the caller; the exception itself is not
                        // passed on.
                        callBack.onError("网络错误");
                    }
                });
    }

    /**
     * Requests one page of ten cards of the given type from cardscan/list, with Name sent empty,
     * and hands the reply to resolveJson.
     */
    public  void cardOtherHistory(final String page,String type,final AsynCallBack callBack){
        CardDataRequest cardDataRequest = new CardDataRequest();
        cardDataRequest.setName("");
        cardDataRequest.setShowCount("10");
        cardDataRequest.setType(type);
        cardDataRequest.setPage(page);
        // The flag is true only for the exact string "1": page "1" sends true, while "2" or "01"
        // send false. A null page throws NullPointerException at equals.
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

    /*
    * 根据Type查询出分组的所有名片
    * 全部名片type=-1时，查询的是所有的名片
    * */
    public void cardHistory(final String page, final String Type, final AsynCallBack callBack){
        // Builds the same request as cardOtherHistory; only the endpoint chosen below depends on
        // Type.
        CardDataRequest cardDataRequest = new CardDataRequest();
        cardDataRequest.setName("");
        cardDataRequest.setShowCount("10");
        cardDataRequest.setType(Type);
        cardDataRequest.setPage(page);
        boolean tag = false;
        if(page.equals("1")){
            tag = true;
        }
        // Type "-1" routes to cardscan/list; any other value, for example "3", routes to
        // cardscan/historylist. Type must not be null, because equals is called on it.
        String url = "";
        if(Type.equals("-1")){
          url = "cardscan/list";
        }else{
            url = "cardscan/historylist";
        }

        OkHttpUtils.
                postString().
                nameSpace(url).content(cardDataRequest).
                build().
                execute(new CustomStringCallBack(context, tag) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // Both endpoints are parsed by the same resolveJson, so their replies must
                        // share the scode and Cards layout.
                        resolveJson(response,callBack);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        callBack.onError("网络错误");
                    }
                });
    }

    //根据cardOid查询改名片所在的所有分组

    public void cardGroupInfo(String cardId,final String type,final AsynCallBack callBack){
        // The card id and the caller's type are sent unchanged; groupJson turns the reply into
        // CardGroupTypeBean items.
        CardGroupInfoRequest cardGroupInfoRequest = new CardGroupInfoRequest();
        cardGroupInfoRequest.setType(type);
        cardGroupInfoRequest.setCardOid(cardId);
        OkHttpUtils.
                postString().
                nameSpace("cardscan/loadgroup").content(cardGroupInfoRequest).
                build().
                execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        groupJson(response,callBack);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        callBack.onError("网络错误");
                    }
                });
    }

    /**
     * Turns a cardscan/loadgroup reply into a List<CardGroupTypeBean> for onSuccess. scode and
     * remark are both read with getString before the scode check, so a reply without remark throws
     * even when scode is "200". Types must be present and be an array, because getJSONArray throws
     * when it is missing or null. Example:
     * {"scode":"200","remark":"","Types":[{"Namew":"A","Oid":"1","SFDel":"0"}]} gives a list
     * holding one bean.
     */
    private void groupJson(String response, AsynCallBack callBack){
        try {
            JSONObject jsonObject  = new JSONObject(response);
            String scode = jsonObject.getString("scode");
            String remark = jsonObject.getString("remark");
            if(scode.equals("200")){
                List<CardGroupTypeBean> typeList = new ArrayList<>();
                JSONArray jsonArray  = jsonObject.getJSONArray("Types");
                if(jsonArray!=null&&jsonArray.length()>0){
                    for(int i=0;i<jsonArray.length();i++){
                        CardGroupTypeBean c =new CardGroupTypeBean();
                        JSONObject j = jsonArray.getJSONObject(i);
                        c.setNamew(j.getString("Namew"));
                        c.setOid(j.getString("Oid"));
                        c.setSFDel(j.getString("SFDel"));
                        typeList.add(c);
                    }
                }
                // The list is passed even when Types is an empty array, so callers get an empty
                // list rather than an error.
                callBack.onSuccess(typeList);
            }else{
                callBack.onError(remark);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared parser for cardOtherHistory and cardHistory. On "200" it passes the String "0" when
     * Cards is missing or JSON null, and otherwise an ArrayList<CardInfoBean>, which may be empty.
     * Callers therefore have to check the runtime type of the onSuccess argument. Other codes
     * forward remark, or an empty string when remark is absent.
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
                        // Each element is turned back into JSON text with toString and bound to
                        // CardInfoBean by Gson. Gson ignores keys the bean lacks and leaves
                        // unmatched fields at their defaults.
                        Gson gson = new Gson();
                        CardInfoBean bean = gson.fromJson(jsonArray.getJSONObject(i).toString(),CardInfoBean.class);
                        beanList.add(bean);
                    }
                    callback.onSuccess(beanList);
                }
            }else{
                callback.onError(jsonobject.optString("remark"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //添加分组
    public void AddNewGroup(String name,final AsynCallBack callBack){
        // On "200" onSuccess receives the reply's Oid, or an empty string when Oid is missing or
        // null; other codes forward remark.
        AddNewGroupRequest addNewGroupRequest = new AddNewGroupRequest();
        addNewGroupRequest.setName(name);
        OkHttpUtils.
                postString().
                nameSpace("cardscan/addgroup").content(addNewGroupRequest).
                build().
                execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String scode = jsonObject.getString("scode");
                            // remark is required: getString throws if it is absent, and this
                            // happens before scode is even checked.
                            String remark = jsonObject.getString("remark");
                            String Oid = "";
                            if(!jsonObject.isNull("Oid")){
                                 Oid = jsonObject.getString("Oid");
                            }
                            if(scode.equals("200")){
                                callBack.onSuccess(Oid);
                            }else{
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
    //删除分组
    public void deleteGroup(String Oid,final AsynCallBack callBack){
        // The group's Oid is sent in the request's CardOid field. On "200" onSuccess receives the
        // server's remark text, not any data.
        DeleteGroupRequest deleteGroupRequest = new DeleteGroupRequest();
        deleteGroupRequest.setCardOid(Oid);
        OkHttpUtils.
                postString().
                nameSpace("cardscan/delgroup").content(deleteGroupRequest).
                build().
                execute(new CustomStringCallBack(context, true) {
                @Override
                public void onResponse(String response, int id) {
                    super.onResponse(response, id);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String scode = jsonObject.getString("scode");
                        String remark = jsonObject.getString("remark");
                        if(scode.equals("200")){
                            callBack.onSuccess(remark);
                        }else{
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
