/*
 * Publishes new dynamics and topic comments, each made of text and a list of images, and reports
 * the result to a WriteDynamicContract view. Both calls fill a DynamicAddRequest through its
 * chained setters, post it with a callback bound to the Activity, and parse the reply with Gson.
 * Status 200 picks the view's success method; any other code sends the server's Remark to the
 * view's error method. A transport failure runs only the base callback's handling and does not
 * reach the view.
 */
package com.dormevik.happyselling.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.model.Img;
import com.dormevik.happyselling.bussiness.request.DynamicAddRequest;
import com.dormevik.happyselling.bussiness.response.AddDynamicResponse;
import com.dormevik.happyselling.bussiness.response.DynamicResponse;
import com.dormevik.happyselling.contract.WriteDynamicContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import java.util.List;

import okhttp3.Call;

public class WriteDynamicPresenter implements WriteDynamicContract.Presenter {
    /**
     * Kept as an Activity rather than a plain Context, because it is passed to every
     * CustomStringCallBack this presenter creates.
     */
    private Activity context;
    private WriteDynamicContract.View mView;

    public WriteDynamicPresenter(Activity activity, WriteDynamicContract.View view) {
        this.context = activity;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void createPublic(String content, List<Img> imgs) {
        DynamicAddRequest request = new DynamicAddRequest();
        // The setters return the request, which allows the chain; the image list goes in as given,
        // and null or empty lists are not checked.
        request.setContent(content).setImages(imgs);
        OkHttpUtils.postString().nameSpace("dynamic/Add").content(request).build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        //提交失败
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Gson gson = new Gson();
                        AddDynamicResponse result = gson.fromJson(response, AddDynamicResponse.class);
                        // Reads the oid before the status check, so it is logged even when the
                        // server reports a failure.
                        LogUtil.e("添加动态:" + result.getOid());
                        if (result.getScode() == 200) {
                            // The view receives the oid returned by the server for the new
                            // dynamic, not the Remark text.
                            mView.addDynamicsuccess(result.getOid());
                        } else {
                            mView.error(result.getRemark());
                        }
                    }
                });
    }

    @Override
    public void topicOpinion(String oid, String content, List<Img> imgs) {
        DynamicAddRequest request = new DynamicAddRequest();
        // Same request type as createPublic, with the given oid added so the server can link the
        // comment to it.
        request.setContent(content).setImages(imgs).setOid(oid);
        OkHttpUtils.postString().nameSpace("topic/Comment").content(request).build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        //提交失败
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Gson gson = new Gson();
                        // Only the status code and Remark decide the outcome; the parsed results
                        // are only logged.
                        DynamicResponse result = gson.fromJson(response, DynamicResponse.class);
                        LogUtil.e("添加动态:" + result.getResults());
                        if (result.getScode() == 200) {
                            // Success passes the Remark text, unlike createPublic, which passes
                            // the new oid.
                            mView.success(result.getRemark());
                        } else {
                            mView.error(result.getRemark());
                        }
                    }
                });
    }

}
