/*
 * Drives the command-detail screen: loading one command by oid, closing it and deleting it. Each
 * method posts a CommandDetailRequest holding just the oid and parses the reply as
 * CommandDetailResponse. Close and delete both report success through shutDeleteOrderSuccess with
 * the server remark. Every failure code goes to error. The isShowDialog flag is passed to each
 * callback and is not changed anywhere in this class.
 */
package com.dormevik.happyselling.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.CommandDetailRequest;
import com.dormevik.happyselling.bussiness.response.CommandDetailResponse;
import com.dormevik.happyselling.contract.CommandDetailContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

/**
 * <pre>
 * 功能说明：管理-下达指令 指令详情
 *
 */
public class CommandDetailPresenter implements CommandDetailContract.Presenter {

    /**
     * An Activity rather than a plain Context is taken here and passed to each callback.
     */
    private Activity context;
    private CommandDetailContract.View mView;
    /**
     * Starts as true and is never reassigned in this class, so every request passes true as the
     * callback's second argument.
     */
    private boolean isShowDialog = true;

    public CommandDetailPresenter(Activity context, CommandDetailContract.View view) {
        this.context = context;
        this.mView = view;

        // Makes this presenter the one the view calls for detail, close and delete.
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    //指令详情
    @Override
    public void commandDetail(String oid) {
        CommandDetailRequest request = new CommandDetailRequest();
        request.setOid(oid);
        // The detail is fetched by command oid alone.
        OkHttpUtils.postString().nameSpace("dictate/info").content(request).build().execute(new CustomStringCallBack(context, isShowDialog) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Gson gson = new Gson();
                CommandDetailResponse result = gson.fromJson(response, CommandDetailResponse.class);
                // Logs the parsed command before scode is checked, so a failed reply is logged
                // too.
                LogUtil.e("指令详情列表:" + result.getDictate());
                if (result.getScode() == 200) {
                    // A 200 reply passes the command from getDictate to success. Other codes pass
                    // the remark to error.
                    mView.success(result.getDictate());
                } else {
                    mView.error(result.getRemark());
                }
            }
        });
    }

    /**
     * 关闭指令
     *
     * @param oid
     */
    @Override
    public void shutOrder(String oid) {
        CommandDetailRequest request = new CommandDetailRequest();
        request.setOid(oid);
        // Closing sends the same request shape as the detail call; only the endpoint differs.
        OkHttpUtils.postString().nameSpace("dictate/close").content(request).build().execute(new CustomStringCallBack(context, isShowDialog) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Gson gson = new Gson();
                CommandDetailResponse result = gson.fromJson(response, CommandDetailResponse.class);
                if (result.getScode() == 200) {
                    // The server remark, not any data, is what the view receives on a successful
                    // close.
                    mView.shutDeleteOrderSuccess(result.getRemark());
                } else {
                    mView.error(result.getRemark());
                }
            }
        });
    }

    /**
     * 删除指令
     *
     * @param oid
     */
    @Override
    public void deleteOrder(String oid) {
        CommandDetailRequest request = new CommandDetailRequest();
        request.setOid(oid);
        // Deleting uses the same request and callback pattern as closing, with the "dictate/del"
        // endpoint.
        OkHttpUtils.postString().nameSpace("dictate/del").content(request).build().execute(new CustomStringCallBack(context, isShowDialog) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Gson gson = new Gson();
                CommandDetailResponse result = gson.fromJson(response, CommandDetailResponse.class);
                if (result.getScode() == 200) {
                    // Shares shutDeleteOrderSuccess with shutOrder, so the view gets the same
                    // callback for delete and close and must track which it asked for.
                    mView.shutDeleteOrderSuccess(result.getRemark());
                } else {
                    mView.error(result.getRemark());
                }
            }
        });
    }
}
