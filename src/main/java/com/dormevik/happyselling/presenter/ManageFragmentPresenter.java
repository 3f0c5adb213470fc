/*
 * Loads data for the manage screen's customer and card views and hands the results to an
 * AsynCallBack. Each method posts a request through OkHttpUtils and maps the named array in the
 * reply with Gson, one bean per element. A "200" scode with the array present delivers a list
 * through onSuccess. A non-200 scode also goes to onSuccess, carrying the server's remark string,
 * and the two paged methods send the string "0" when their array is absent. Callers therefore have
 * to check the runtime type of the onSuccess payload. Network failures go to onError with a fixed
 * message.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.model.ManageCusListBean;
import com.dormevik.happyselling.bussiness.model.ManageFragmentCardInfoBean;
import com.dormevik.happyselling.bussiness.model.ManageFragmentCusInfoBean;
import com.dormevik.happyselling.bussiness.model.ManageFragmentCusTypeBean;
import com.dormevik.happyselling.bussiness.request.CommonRequest;
import com.dormevik.happyselling.bussiness.request.ManageFragmentCusListInfoRequest;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageFragmentPresenter {
        /**
         * Passed to every CustomStringCallBack built here.
         */
        private Context context;

        public ManageFragmentPresenter(Context context) {
            this.context = context;
        }

        /**
         * index 0 selects manage/customerinfo, and any other value (1, 5, -1) selects
         * manage/cardinfo. Both replies are read from UserList into ManageCusListBean.
         */
        public void cusList( int index, final AsynCallBack callBack){
            CommonRequest request = new CommonRequest();
            String url;
            if(index == 0){
                url = "manage/customerinfo";
            }else {
                url = "manage/cardinfo";
            }
            OkHttpUtils
                    .postString()
                    .nameSpace(url)
                    .content(request)
                    .build()
                    .execute(new CustomStringCallBack(context, true) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                            callBack.onError("网络错误");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            super.onResponse(response, id);
                            try {
                                JSONObject jsonObject= new JSONObject(response);
                                String scode = jsonObject.getString("scode");
                                String remark = jsonObject.getString("remark");

                                // getString coerces a numeric scode, so both 200 and "200" pass
                                // this test.
                                if(scode.equals("200")){
                                    ArrayList<ManageCusListBean> list = new ArrayList<ManageCusListBean>();
                                    if(!jsonObject.isNull("UserList")){
                                        JSONArray jsonArray = jsonObject.getJSONArray("UserList");
                                        for (int i=0;i < jsonArray.length();i++){
                                            Gson gson = new Gson();
                                            // Each element is re-serialised with toString and
                                            // handed to Gson, which fills the bean by matching
                                            // field names.
                                            ManageCusListBean bean = gson.fromJson(jsonArray.get(i).toString(),ManageCusListBean.class);
                                            list.add(bean);
                                        }
                                        callBack.onSuccess(list);
                                    }
                                }else{
                                    // The remark is delivered through onSuccess, so a String here
                                    // means the server refused the request.
                                    callBack.onSuccess(remark);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

        /**
         * Posts to manage/cuslist with the caller's page, uid and type and a page size of "20",
         * then maps CusList into ManageFragmentCusInfoBean.
         */
        public void cusListInfo( final String page, String uid, String type, final AsynCallBack callBack){
            ManageFragmentCusListInfoRequest request = new ManageFragmentCusListInfoRequest();
            request.setPage(page);
            request.setUid(uid);
            request.setType(type);
            request.setShowCount("20");
            OkHttpUtils
                    .postString()
                    .nameSpace("manage/cuslist")
                    .content(request)
                    .build()
                    .execute(new CustomStringCallBack(context, false) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                            callBack.onError("网络错误");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            super.onResponse(response, id);
                            try {
                                JSONObject jsonObject= new JSONObject(response);
                                String scode = jsonObject.getString("scode");
                                String remark = jsonObject.getString("remark");

                                if(scode.equals("200")){
                                    ArrayList<ManageFragmentCusInfoBean> list = new ArrayList<ManageFragmentCusInfoBean>();
                                    if(!jsonObject.isNull("CusList")){
                                        JSONArray jsonArray = jsonObject.getJSONArray("CusList");
                                        for (int i=0;i < jsonArray.length();i++){
                                            Gson gson = new Gson();
                                            ManageFragmentCusInfoBean bean = gson.fromJson(jsonArray.get(i).toString(),ManageFragmentCusInfoBean.class);
                                            list.add(bean);
                                        }
                                        callBack.onSuccess(list);
                                    }else{
                                        // The string "0" marks a successful reply with no CusList,
                                        // so it can be told apart from a remark or a list.
                                        callBack.onSuccess("0");
                                    }
                                }else{
                                    callBack.onSuccess(remark);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

        /**
         * Fetches customer types from manage/getcustype without paging and maps Types into
         * ManageFragmentCusTypeBean.
         */
        public void cusListType(final AsynCallBack callBack){
            CommonRequest request = new CommonRequest();
            OkHttpUtils
                    .postString()
                    .nameSpace("manage/getcustype")
                    .content(request)
                    .build()
                    .execute(new CustomStringCallBack(context, false) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                            callBack.onError("网络错误");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            super.onResponse(response, id);
                            try {
                                JSONObject jsonObject= new JSONObject(response);
                                String scode = jsonObject.getString("scode");
                                String remark = jsonObject.getString("remark");

                                if(scode.equals("200")){
                                    ArrayList<ManageFragmentCusTypeBean> list = new ArrayList<ManageFragmentCusTypeBean>();
                                    if(!jsonObject.isNull("Types")){
                                        JSONArray jsonArray = jsonObject.getJSONArray("Types");
                                        for (int i=0;i < jsonArray.length();i++){
                                            Gson gson = new Gson();
                                            ManageFragmentCusTypeBean bean = gson.fromJson(jsonArray.get(i).toString(),ManageFragmentCusTypeBean.class);
                                            list.add(bean);
                                        }
                                        callBack.onSuccess(list);
                                    }
                                }else{
                                    // As in the other methods here, the remark of a non-200 scode
                                    // arrives through onSuccess.
                                    callBack.onSuccess(remark);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

        /**
         * Same request shape as cusListInfo, with a page size of "20", but it posts to
         * manage/cardlist, builds its callback with true instead of false, and reads the Cards
         * array.
         */
        public void cardListInfo( final String page, String uid, String type, final AsynCallBack callBack){
            ManageFragmentCusListInfoRequest request = new ManageFragmentCusListInfoRequest();
            request.setPage(page);
            request.setUid(uid);
            request.setType(type);
            request.setShowCount("20");
            OkHttpUtils
                    .postString()
                    .nameSpace("manage/cardlist")
                    .content(request)
                    .build()
                    .execute(new CustomStringCallBack(context, true) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                            callBack.onError("网络错误");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            super.onResponse(response, id);
                            try {
                                JSONObject jsonObject= new JSONObject(response);
                                String scode = jsonObject.getString("scode");
                                String remark = jsonObject.getString("remark");

                                if(scode.equals("200")){
                                    ArrayList<ManageFragmentCardInfoBean> list = new ArrayList<ManageFragmentCardInfoBean>();
                                    if(!jsonObject.isNull("Cards")){
                                        JSONArray jsonArray = jsonObject.getJSONArray("Cards");
                                        for (int i=0;i < jsonArray.length();i++){
                                            Gson gson = new Gson();
                                            // Each Cards element becomes one
                                            // ManageFragmentCardInfoBean through Gson.
                                            ManageFragmentCardInfoBean bean = gson.fromJson(jsonArray.get(i).toString(), ManageFragmentCardInfoBean.class);
                                            list.add(bean);
                                        }
                                        callBack.onSuccess(list);
                                    }else{
                                        // "0" signals a successful reply with no Cards array,
                                        // matching the convention in cusListInfo.
                                        callBack.onSuccess("0");
                                    }
                                }else{
                                    callBack.onSuccess(remark);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

}
