/*
 * Saves a meeting task for a task-editing screen and reports the outcome to its view. requestSave
 * builds an AddTaskRequest from its arguments, picks the edit or the save path from style, and
 * posts it through OkHttpUtils. The reply is parsed into the shared Response model. Scode 200
 * calls requestSaveSuccess with the server remark, and any other code calls requestError.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.dormevik.happyselling.bussiness.request.AddTaskRequest;
import com.dormevik.happyselling.contract.AddTaskContract;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class AddTaskPresenter implements AddTaskContract.Presenter {
    private AddTaskContract.View View;
    private Context context;

    public AddTaskPresenter(Context context, AddTaskContract.View mView) {
        this.View = mView;
        this.context = context;
        this.View.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestSave(String Oid, String Content, String Enddate, String Uids,String style) {
        AddTaskRequest request = new AddTaskRequest();
        request.setOid(Oid);
        request.setContent(Content);
        request.setEnddate(Enddate);
        request.setUids(Uids);
        // style "1" edits an existing task, otherwise a new one is saved
        String uri = "/meeting/savetask";
        // The comparison is exact and null-safe: style "1" picks the edit path, while null, "" or
        // "2" all fall back to saving a new task.
        if ("1".equals(style)) {
            uri = "/meeting/edittask";
        }
        OkHttpUtils
                .postString()
                .nameSpace(uri)
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    // onError only delegates to the base callback; the view hears about failure
                    // only through a non-200 scode.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // Only scode and remark are read, so no task data comes back to the view.
                        Response mResponse = new com.google.gson.Gson().fromJson(response, Response.class);
                        LogUtil.e("AddTaskPresenter保存返回数据:" + response);
                        if (mResponse.getScode() == 200) {
                            View.requestSaveSuccess(mResponse.getRemark());
                        } else {
                            View.requestError(mResponse.getRemark());
                        }
                    }
                });
    }
}
