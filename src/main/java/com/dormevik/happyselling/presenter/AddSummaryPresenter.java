/*
 * Presenter that saves a communication summary for a customer, with or without pictures. The
 * four-argument save first uploads the local images through UploadImageUtils. Only inside the
 * upload's completion callback does it build the request, with one Img per returned object key,
 * and post it. The three-argument save posts the text fields straight away. Both paths use the
 * same endpoint and reply handling: code 200 passes the remark to onSaveSuccess, and anything else
 * goes to onSaveError.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.model.Img;
import com.dormevik.happyselling.bussiness.request.CommSummaryRequest;
import com.dormevik.happyselling.contract.AddSummaryContract;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.UploadImageUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 添加沟通纪要
 */
public class AddSummaryPresenter implements AddSummaryContract.Presenter {

    private Context context;
    private AddSummaryContract.View addSummaryView;

    public AddSummaryPresenter(Context context, AddSummaryContract.View addSummaryView) {
        this.context = context;
        this.addSummaryView = addSummaryView;
        addSummaryView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void save(final String Custid, final String GName, final String GContent, List<String> imgs) {
        // The server post is nested in the upload callback, so nothing is saved until
        // uploadComplate runs, and if it never runs the view hears nothing from this method.
        UploadImageUtils.getInstance().uploadImage(context, imgs, new UploadImageUtils.OnUploadComplete() {
            @Override
            public void uploadComplate(List<String> objectKeys) {
                Log.e("UploadImageUtils", "上传成功");
                //保存数据
                final CommSummaryRequest commSummaryRequest = new CommSummaryRequest();
                //保存数据json
                commSummaryRequest.setGName(GName);
                commSummaryRequest.setGContent(GContent);
                // The fields are set inside the callback from the final parameters captured when
                // save was called.
                commSummaryRequest.setCustid(Custid);
                /**
                 * 保存图片数据
                 */
                List<Img> list = new ArrayList<>();
                // Object keys are wrapped in order, so the saved images keep the order the upload
                // returned; keys k1, k2 become Img(k1), Img(k2).
                for (int i = 0; i < objectKeys.size(); i++) {
                    Img im = new Img();
                    im.setImg(objectKeys.get(i));
                    list.add(im);
                }
                commSummaryRequest.setImages(list);
                OkHttpUtils
                        .postString()
                        .nameSpace("customermanual/MCCustomerAddGTJY")
                        .content(commSummaryRequest)
                        .build()
                        .execute(new CustomStringCallBack(context, true) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Defers to the base callback; network failures do not reach
                                // onSaveError.
                                super.onError(call, e, id);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                super.onResponse(response, id);
                                Response mResponse = new Gson().fromJson(response, Response.class);
                                // The log line is written before the code is checked, so it
                                // appears for rejected saves as well.
                                LogUtil.e("沟通纪要发布成功:" + response);
                                if (mResponse.getScode() == 200) {
                                    addSummaryView.onSaveSuccess(mResponse.getRemark());
                                } else {
                                    addSummaryView.onSaveError(mResponse.getRemark());
                                }
                            }
                        });
            }
        });

    }

    /**
     * Text-only variant with no upload step; the request's image list is never set here.
     */
    @Override
    public void save(final String Custid, final String GName, final String GContent) {
        //保存数据
        final CommSummaryRequest commSummaryRequest = new CommSummaryRequest();
        //保存数据json
        commSummaryRequest.setGName(GName);
        commSummaryRequest.setGContent(GContent);
        commSummaryRequest.setCustid(Custid);
        OkHttpUtils
                .postString()
                .nameSpace("customermanual/MCCustomerAddGTJY")
                .content(commSummaryRequest)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Response mResponse = new Gson().fromJson(response, Response.class);
                        LogUtil.e("沟通纪要发布成功:" + response);
                        // Same outcome mapping as the image path, so the view cannot tell which
                        // variant produced a reply.
                        if (mResponse.getScode() == 200) {
                            addSummaryView.onSaveSuccess(mResponse.getRemark());
                        } else {
                            addSummaryView.onSaveError(mResponse.getRemark());
                        }
                    }
                });
    }
}
