/*
 * Implements DynamicDetailContract.Presenter: each method posts one request under the "dynamic/"
 * namespace and hands the Gson-parsed reply to the View. A reply counts as success only when its
 * integer scode equals 200; otherwise the View's error method receives the server remark. Every
 * onError override only calls the base callback, so network failures never reach the View. The
 * only state carried across calls is showDialog, which commentList clears after its first use.
 */
package com.dormevik.happyselling.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.ApplyRequest;
import com.dormevik.happyselling.bussiness.request.CommentRequest;
import com.dormevik.happyselling.bussiness.request.DynamicCommentRequest;
import com.dormevik.happyselling.bussiness.request.LoveRequest;
import com.dormevik.happyselling.bussiness.response.CommentResponse;
import com.dormevik.happyselling.bussiness.response.DynamicInfoResponse;
import com.dormevik.happyselling.contract.DynamicDetailContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class DynamicDetailPresenter implements DynamicDetailContract.Presenter {

    /**
     * Receives every result and error; set once in the constructor.
     */
    private DynamicDetailContract.View mView;
    private Activity context;
    /**
     * Starts true and becomes false after the first commentList call; no other method reads or
     * resets it.
     */
    private boolean showDialog=true;

    /**
     * Registers itself with the View during construction, so the View's presenter reference is set
     * as soon as this object exists.
     */
    public DynamicDetailPresenter(Activity context, DynamicDetailContract.View mView) {
        this.context = context;
        this.mView = mView;
        mView.setPresenter(this);
    }

    /**
     * Empty; no request is sent on start, only when a method below is called.
     */
    @Override
    public void start() {

    }

    @Override
    public void dynamicInfo(String oid) {
        ApplyRequest request = new ApplyRequest();
        request.setOid(oid);
        // Loads one dynamic by oid through an ApplyRequest with only oid set; the callback flag is
        // fixed at false.
        OkHttpUtils.postString().nameSpace("dynamic/Info")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, false) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // The result is logged before scode is checked, so error replies are
                        // logged too.
                        DynamicInfoResponse result = new Gson().fromJson(response, DynamicInfoResponse.class);
                        LogUtil.e("动态的详情:" + result.getResult());
                        if (result.getScode() == 200) {
                            mView.dynamicInfoSuccess(result.getResult());
                        } else {
                            mView.error(result.getRemark());
                        }
                    }
                });
    }

    @Override
    public void commentList(String page, String oid) {
        CommentRequest request = new CommentRequest();
        // The setters return the request, so they chain; page size is fixed at "10" and the caller
        // supplies the page.
        request.setOid(oid).setPage(page).setShowCount("10");
        OkHttpUtils.postString().nameSpace("dynamic/CommentList")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, showDialog) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        CommentResponse result = new Gson().fromJson(response, CommentResponse.class);
                        LogUtil.e("评论的列表:" + result.getResults());
                        if (result.getScode() == 200) {
                            // Passes the whole CommentResponse, so the View gets every parsed
                            // field and not only getResults().
                            mView.commentListSuccess(result);
                        } else {
                            mView.error(result.getRemark());
                        }
                    }
                });
        // Cleared after the callback has been constructed with the current value. For example, the
        // first call for page "1" passes true, and a later call for page "2" passes false.
        showDialog=false;
    }

    @Override
    public void loveDynamic(String oid, String status) {
        LoveRequest request = new LoveRequest();
        // status is sent with the oid as given; the reply is read as a CommentResponse only for
        // its scode and remark.
        request.setOid(oid).setStatus(status);
        OkHttpUtils.postString().nameSpace("dynamic/Love")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        CommentResponse result = new Gson().fromJson(response, CommentResponse.class);
                        LogUtil.e("喜欢:" + result.getRemark());
                        if (result.getScode() == 200) {
                            mView.loveSuccess(result.getRemark());
                        } else {
                            mView.error(result.getRemark());
                        }
                    }
                });
    }
    @Override
    public void commentDynamic(String oid, String content) {
        DynamicCommentRequest  request=new DynamicCommentRequest();
        // Posts the comment text with the target oid; on success the server remark goes to
        // commentSuccess.
        request.setOid(oid).setContent(content);
        OkHttpUtils.postString().nameSpace("dynamic/Comment")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        CommentResponse result = new Gson().fromJson(response, CommentResponse.class);
                        LogUtil.e("喜欢:" + result.getRemark());
                        if (result.getScode() == 200) {
                            mView.commentSuccess(result.getRemark());
                        } else {
                            mView.error(result.getRemark());
                        }
                    }
                });
    }

    @Override
    public void delete(String oid) {
        // Reuses DynamicCommentRequest with only oid set, leaving content unset.
        DynamicCommentRequest  request=new DynamicCommentRequest();
        request.setOid(oid);
        OkHttpUtils.postString().nameSpace("dynamic/Del")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        CommentResponse result = new Gson().fromJson(response, CommentResponse.class);
                        if (result.getScode() == 200) {
                            mView.deleteSuccess(result.getRemark());
                        } else {
                            mView.error(result.getRemark());
                        }
                    }
                });
    }
}
