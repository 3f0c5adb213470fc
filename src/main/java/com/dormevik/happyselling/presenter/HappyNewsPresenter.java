/*
 * Lists, adds and deletes news entries on the server and returns results through an AsynCallBack
 * passed to each call, rather than through a contract view. Each method posts a request and reads
 * the raw reply with org.json. For a list, each element of the "Comment" array is turned into a
 * HappyNewsListBean with Gson. scode is compared as the string "200": success calls onSuccess, and
 * other codes pass the server remark to onError. Parse failures and transport failures also reach
 * onError with fixed messages, so every outcome ends in exactly one callback call.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.model.HappyNewsListBean;
import com.dormevik.happyselling.bussiness.request.HappyNewsDeleteRequest;
import com.dormevik.happyselling.bussiness.request.HappyNewsListRequest;
import com.dormevik.happyselling.bussiness.request.HappyNewsSaveRequest;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only a context. Callers own the callback and so decide where results go for each call.
 */
public class HappyNewsPresenter {

    private Context context;

    public HappyNewsPresenter(Context context) {
        this.context = context;
    }

    public void happyNewsList(String page, final AsynCallBack callBack) {
        HappyNewsListRequest request=new HappyNewsListRequest();
        // The page size is fixed at 10 and sent as a string, like the page number.
        request.setShowCount("10");
        request.setPage(page);
        boolean flg;
        // The flag is true only for page "1". For example, "1" gives true and "2" gives false, and
        // it is passed on to CustomStringCallBack. page must not be null, or equals throws before
        // any request is sent.
        if(page.equals("1")){
            flg=true;
        }else{
            flg=false;
        }
        OkHttpUtils.postString().nameSpace("xb/load").content(request).build().execute(new CustomStringCallBack(context,flg) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when scode or remark is missing, so a reply
                    // without them ends in the catch block.
                    String scode = jsonObject.getString("scode");
                    String remark = jsonObject.getString("remark");
                    // "Comment" is read only when scode is 200. A missing array there ends in the
                    // catch block and reports "暂无数据".
                    if ("200".equals(scode)) {
                        JSONArray jsonArray = jsonObject.getJSONArray("Comment");
                        ArrayList<HappyNewsListBean> list = new ArrayList<>();
                        // Each array element is turned back into text and parsed by Gson into a
                        // bean. An empty array gives an empty list to onSuccess.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            Gson gson = new Gson();
                            HappyNewsListBean bean = gson.fromJson(object.toString(), HappyNewsListBean.class);
                            list.add(bean);
                        }
                        callBack.onSuccess(list);
                    } else {
                        callBack.onError(remark);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onError("暂无数据");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport failures give the callback a fixed message instead of the exception.
                super.onError(call, e, id);
                callBack.onError("网络错误");
            }
        });
    }

    public void saveHappyNews(HappyNewsSaveRequest request, final AsynCallBack callBack) {
        OkHttpUtils.postString().nameSpace("/xb/add").content(request).build().execute(new CustomStringCallBack(context,true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // If the body cannot be parsed, the callback gets onError.
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String scode =jsonObject.getString("scode");
                    String remark=jsonObject.getString("remark");
                    if("200".equals(scode)){
                        // On success, save passes the server remark string to onSuccess, not a
                        // list.
                        callBack.onSuccess(remark);
                    }else{
                        callBack.onError(remark);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onError("数据异常");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Only logs a fixed tag before reporting. The exception detail reaches only the
                // base handler.
                LogUtil.e("添加喜报4");
                callBack.onError("网络错误");
            }
        });
    }

    /**
     * Deletes the entry with the given oid. The reply is handled the same way as in saveHappyNews,
     * so onSuccess receives the remark.
     */
    public void deletHappyNews(String oid,final AsynCallBack callBack) {
        HappyNewsDeleteRequest request =new HappyNewsDeleteRequest();
        request.setOid(oid);
        OkHttpUtils.postString().nameSpace("xb/del").content(request).build().execute(new CustomStringCallBack(context,true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // As in saveHappyNews, a parse failure reaches onError.
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String scode=jsonObject.getString("scode");
                    String remark=jsonObject.getString("remark");
                    if("200".equals(scode)){
                        callBack.onSuccess(remark);
                    }else{
                        callBack.onError(remark);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onError("数据异常");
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
