/*
 * Creates cloud-disk folders and checks whether a folder exists, with both calls posting to the
 * same AddFolder URL. The two calls build the same request and differ only in the status field:
 * "1" for creating, "0" for checking. Replies are parsed with org.json, and the string Scode
 * decides which AsynCallBack method is called. A malformed reply and a failed request both end in
 * callBack.onError with the same fixed message, so the caller always gets exactly one result.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.request.YunPanNewFolderRequest;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class YunPanFilePresenter {
    private Context context;

    public YunPanFilePresenter(Context context) {
        this.context = context;
    }

    //创建文件夹
    public void creatFolder(String name, int folder, int type, final AsynCallBack callBack) {
        YunPanNewFolderRequest request = new YunPanNewFolderRequest();
        request.setName(name);
        // String concatenation turns the ints into text, for example type 3 becomes "3".
        request.setType("" + type);
        request.setFolder("" + folder);
        request.setStatus("1");
        OkHttpUtils.postString().url("https://sales.example/v1/clouddisk/AddFolder").content(request).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when Scode or Remark is missing, which sends
                    // the caller to the catch branch below.
                    String scode = jsonObject.getString("Scode");
                    String remark = jsonObject.getString("Remark");
                    // Scode is compared as text, so only the exact string "200" counts as success.
                    if (scode.equals("200")) {
                        callBack.onSuccess(remark);
                    } else {
                        callBack.onError(remark);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onError("网络错误");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                callBack.onError("网络错误");
            }
        });
    }

    //判断文件夹是否存在
    public void judgeFolder(String name, int folder, int type, final AsynCallBack callBack) {
        YunPanNewFolderRequest request = new YunPanNewFolderRequest();
        request.setName(name);
        request.setType("" + type);
        request.setFolder("" + folder);
        request.setStatus("0");
        // Passes false to the callback, while creatFolder passes true.
        OkHttpUtils.postString().url("https://sales.example/v1/clouddisk/AddFolder").content(request).build().execute(new CustomStringCallBack(context, false) {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String scode = jsonObject.getString("Scode");
                    String remark = jsonObject.getString("Remark");
                    // Both 200 and 601 count as success, and the code itself is handed over so the
                    // caller can tell the two cases apart.
                    if (scode.equals("200") || scode.equals("601")) {
                        callBack.onSuccess(scode);
                    } else {
                        callBack.onError(remark);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onError("网络错误");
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
