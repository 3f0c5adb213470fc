/*
 * Sends two kinds of form submissions to the server and reports each outcome to a
 * WriteCommitContract view. The constructor binds the presenter to the view. Each call posts its
 * request object as the body, parses the reply with Gson, and uses status 200 to choose between
 * the view's success and error methods. A transport failure runs only the base callback's error
 * handling, so the view is not notified in that case.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.CopyContentSaveRequest;
import com.dormevik.happyselling.bussiness.request.WriteCommitRequest;
import com.dormevik.happyselling.contract.WriteCommitContract;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class WriteCommitPresenter implements WriteCommitContract.Presenter {

    private Context context;
    private WriteCommitContract.View view;
    /**
     * Handler on the creating thread's looper; only messages with what equal to 1 are singled out,
     * and that branch has no body.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {

            }
        }
    };

    public WriteCommitPresenter(Context context, WriteCommitContract.View views) {
        this.view = views;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    /**
     * Posts a message-save request to card/msgsave; the true flag is passed to the callback here,
     * while the work-card reads pass false.
     */
    @Override
    public void msgsave(WriteCommitRequest request) {
        OkHttpUtils.postString().nameSpace("card/msgsave").content(request).build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only the base handling runs here, so none of the view's save methods are
                        // called when the request itself fails.
                        super.onError(call, e, id);
                        //提交失败
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Gson gson = new Gson();
                        Response mResponse = gson.fromJson(response, Response.class);
                        // Logs the raw reply before the status check, so failed saves are logged
                        // under the same success text.
                        LogUtil.e("留言发布成功:" + response);
                        if (mResponse.getScode() == 200) {
                            // On success the view gets no text, unlike save, which hands over the
                            // server's Remark.
                            view.saveSuccess();
                        } else {
                            view.saveError(mResponse.getRemark());
                        }
                    }
                });
    }

    @Override
    public void save(CopyContentSaveRequest request) {
        // Posts the copy-content request to /card/copy; unlike the other paths in this presenter,
        // this one begins with a slash.
        OkHttpUtils.postString().nameSpace("/card/copy").content(request).build()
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
                        Response mResponse = gson.fromJson(response, Response.class);
                        LogUtil.e("保存成功:" + response);
                        if (mResponse.getScode() == 200) {
                            // Both branches pass the server's Remark, so the view shows the
                            // server's own wording for success and for failure.
                            view.copySaveSuccess(mResponse.getRemark());
                        } else {
                            view.copySaveError(mResponse.getRemark());
                        }
                    }
                });
    }
}
