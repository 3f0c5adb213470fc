/*
 * Loads the user's feedback list page by page and submits new feedback, either as text or as one
 * uploaded image. Both paths post to the server through OkHttpUtils and report to the
 * UserFeedBackContract view. An scode of 200 means success, and any other code passes the remark
 * to view.onError, which listing and sending share.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.FeedBackListRequest;
import com.dormevik.happyselling.bussiness.request.FeedbackRequest;
import com.dormevik.happyselling.bussiness.response.FeedBackListResponse;
import com.dormevik.happyselling.contract.UserFeedBackContract;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.UploadImageUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class UserFeedbackPresenter implements UserFeedBackContract.Presenter {


    private Context context;
    private UserFeedBackContract.View view;

    public UserFeedbackPresenter(Context context, UserFeedBackContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestData(int page) {
        FeedBackListRequest request=new FeedBackListRequest();
        // The page number is sent as text, so 3 becomes "3", with a fixed page size of "10"; the
        // presenter keeps no paging state, so the caller decides which page to ask for next.
        request.setPage(""+page);
        request.setShowCount("10");
        OkHttpUtils.postString().nameSpace("user/feedbacklist").content(request).build().execute(new CustomStringCallBack(context,false){
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                FeedBackListResponse res=new Gson().fromJson(response,FeedBackListResponse.class);
                if(res.getScode()==200){
                    view.requestSuccess(res.getLogList());
                }else{
                    view.onError(res.getRemark());
                }
            }
        });
    }

    @Override
    public void sendFeedback(String content,int type) {
        // Declared final because the image branch fills it in later, inside the upload callback.
        final FeedbackRequest request=new FeedbackRequest();
        // type 1 sends text; otherwise content is an image path that is uploaded first
        if(type==1){
            // The text is URL-encoded before it goes into the request; this branch sets no image.
            request.setContent(URLEncoder.encode(content));
            OkHttpUtils.postString().nameSpace("user/feedback").content(request).build().execute(new CustomStringCallBack(context,false){
                @Override
                public void onResponse(String response, int id) {
                    super.onResponse(response, id);
                    Response res=new Gson().fromJson(response,Response.class);
                    if(res.getScode()==200){
                        view.sendFeedbackSuccess();
                    }else{
                        view.onError(res.getRemark());
                    }
                }
            });
        }else{
            // Here content is taken as a single image path and wrapped in a one-element list for
            // the uploader.
            List<String> list=new ArrayList<>();
            list.add(content);
            UploadImageUtils
                    .getInstance()
                    .uploadImage(context, list, new UploadImageUtils.OnUploadComplete() {
                        @Override
                        public void uploadComplate(List<String> objectKeys) {
                            // Only the first returned key is used, which matches the one-element
                            // list that was sent. The feedback post starts only after the upload
                            // completes, and content itself is not sent in this branch.
                            request.setImg(objectKeys.get(0));
                            OkHttpUtils.postString().nameSpace("user/feedback").content(request).build().execute(new CustomStringCallBack(context,false){
                                @Override
                                public void onResponse(String response, int id) {
                                    super.onResponse(response, id);
                                    Response res=new Gson().fromJson(response,Response.class);
                                    if(res.getScode()==200){
                                        view.sendFeedbackSuccess();
                                    }else{
                                        view.onError(res.getRemark());
                                    }
                                }
                            });
                        }
                    });
        }

    }
}
