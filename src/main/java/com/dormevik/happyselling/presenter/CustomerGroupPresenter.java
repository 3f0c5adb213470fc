/*
 * Adds a customer group by name and loads the group list, reporting results through an
 * AsynCallBack instead of a view contract. Replies are parsed by hand with org.json, reading scode
 * and remark as strings, so success means scode equals "200". JSON failures and network failures
 * both reach callBack.onError with a fixed text instead of the exception. Both requests pass true
 * to CustomStringCallBack.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.model.CustomerGroupTypeBean;
import com.dormevik.happyselling.bussiness.request.AddNewGroupRequest;
import com.dormevik.happyselling.bussiness.request.LoadGroupReguest;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerGroupPresenter {


    /**
     * Only passed on to CustomStringCallBack. The presenter keeps no other state, so one instance
     * can run both requests, in either order.
     */
    private Context context;

    public CustomerGroupPresenter(Context context) {
        this.context = context;
    }


    /**
     * 请求添加分类的网络
     *
     * @param name
     */
    public void AddNewGroup(String name, final AsynCallBack callBack) {
        AddNewGroupRequest request = new AddNewGroupRequest();
        request.setName(name);
        // scode is read as a string and must equal "200". If the reply is not JSON or lacks scode
        // or remark, the error is printed and the callback gets onError.
        OkHttpUtils.postString().nameSpace("customermanual/MCCustomerTypewrAdd").content(request).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String scode = jsonObject.getString("scode");
                    String remark = jsonObject.getString("remark");
                    if (scode.equals("200")) {
                        // On success the callback gets remark, a String, so the new group's Oid is
                        // not available from this call.
                        callBack.onSuccess(remark);
                    } else {
                        callBack.onError(remark);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onError("数据解析错误");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Every exception gets the same fixed network-error text, and e itself is not
                // passed to the callback.
                callBack.onError("网络错误");
            }
        });

    }


    /**
     * 加载分组信息的网络接口
     * @param tid
     * @param types
     * @param callBack
     */
    public void loadGroupData(String tid, String types, final AsynCallBack callBack) {
        LoadGroupReguest request = new LoadGroupReguest();
        request.setTypes(types);
        // A null or empty tid is replaced by "0" before sending. For example, loadGroupData(null,
        // "1", cb) posts tid "0" with types "1".
        request.setTid(tid==null||tid.isEmpty()?"0":tid);
        OkHttpUtils.postString().nameSpace("customermanual/MCCustomerTypewrSel").content(request).build().execute(new CustomStringCallBack(context,true){
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // callBack is passed through unchanged, so resoveJson makes the single onSuccess
                // or onError call for this reply.
                resoveJson(response,callBack);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                callBack.onError("网络错误");
            }
        });
    }

    /**
     * remark is read before scode is checked, so a success reply without remark still fails
     * parsing. On 200, every typewr element needs Namew, Oid and SFDel. An empty array gives an
     * empty list to onSuccess, and any parse failure is reported through onError.
     */
    private void resoveJson(String response,AsynCallBack callBack) {


        try {
            JSONObject jsonObject = new JSONObject(response);
            String scode = jsonObject.getString("scode");
            String remark = jsonObject.getString("remark");
            if (scode.equals("200")) {
                List<CustomerGroupTypeBean>typeList=new ArrayList<>();
                JSONArray jsonArray=jsonObject.getJSONArray("typewr");
                // Elements are kept in server order. A missing field in any element throws out of
                // the loop, so a partly built list never reaches onSuccess.
                for (int i=0;i<jsonArray.length();i++){
                    CustomerGroupTypeBean c=new CustomerGroupTypeBean();
                    JSONObject j=jsonArray.getJSONObject(i);
                    c.setNamew(j.getString("Namew"));
                    c.setOid(j.getString("Oid"));
                    c.setSFDel(j.getString("SFDel"));
                    typeList.add(c);
                }
                callBack.onSuccess(typeList);
            } else {
                callBack.onError(remark);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callBack.onError("数据解析错误");
        }
    }
}
