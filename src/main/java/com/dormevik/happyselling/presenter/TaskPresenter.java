/*
 * Talks to the server about a single task: fetching its details, paging through its replies,
 * posting a reply, and cancelling or completing it. Each call posts a TaskInfoRequest, parses the
 * reply with Gson and logs the raw body. An scode of 200 goes to a View success method, and any
 * other code goes to requestError with the remark. The isShowDailog field is shared by the detail
 * call and the reply-list call. The error callbacks run only the base handler, so on a transport
 * failure this class gives the view no callback.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.TaskInfoRequest;
import com.dormevik.happyselling.bussiness.response.GroupMListResponse;
import com.dormevik.happyselling.bussiness.response.TaskResponse;
import com.dormevik.happyselling.contract.TaskContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class TaskPresenter implements TaskContract.Presenter {
    private TaskContract.View View;
    /**
     * Passed as the second CustomStringCallBack argument by requestTaskInfo and
     * requestReplyTaskList. It starts true, and requestTaskInfo clears it once its request has
     * been issued. Only the first detail request, and reply-list requests made before it,
     * therefore pass true.
     */
    private boolean isShowDailog = true;
    private Context context;

    public TaskPresenter(Context context, TaskContract.View mView) {
        View = mView;
        this.context = context;
        View.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestTaskInfo(String Oid) {
        TaskInfoRequest request = new TaskInfoRequest();
        request.setOid(Oid);
        OkHttpUtils.postString()
                .nameSpace("/meeting/taskinfo")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, isShowDailog) {
                    // Only the base handler runs, and the view is not told about the failure.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // The reply is parsed as a TaskResponse, and its getTask value is what the
                        // view receives.
                        TaskResponse taskInfoResponse = new Gson().fromJson(response, TaskResponse.class);
                        LogUtil.e("taskInfoResponse保存返回数据:" + response);
                        if (taskInfoResponse.getScode() == 200) {
                            View.requestTaskInfoSuccess(taskInfoResponse.getTask());
                        } else {
                            View.requestError(taskInfoResponse.getRemark());
                        }
                    }
                });
        // This runs right after execute, before any reply arrives. Later calls therefore pass
        // false even if this request fails.
        isShowDailog = false;
    }

    @Override
    public void requestReplyTaskList(String Oid, String Page, String ShowCount) {
        TaskInfoRequest request = new TaskInfoRequest();
        request.setOid(Oid);
        request.setPage(Page);
        // Page and ShowCount arrive as strings and are sent unchanged.
        request.setShowCount(ShowCount);
        OkHttpUtils.postString()
                .nameSpace("/meeting/replytasklist")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, isShowDailog) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // The reply is parsed as a GroupMListResponse, and getGroupMList goes to
                        // the view.
                        GroupMListResponse groupListResponse = new Gson().fromJson(response, GroupMListResponse.class);
                        LogUtil.e("groupListResponse返回数据:" + response);
                        if (groupListResponse.getScode() == 200) {
                            View.requestReplyTaskListSuccess(groupListResponse.getGroupMList());
                        } else {
                            View.requestError(groupListResponse.getRemark());
                        }
                    }
                });
    }

    @Override
    public void requestReplyTask(String Oid, String Content) {
        TaskInfoRequest request = new TaskInfoRequest();
        request.setOid(Oid);
        request.setContent(Content);
        OkHttpUtils.postString()
                .nameSpace("/meeting/replytask")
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
                        // The reply, delete and complete calls reuse GroupMListResponse but read
                        // only scode and remark. On success the view receives the remark string.
                        GroupMListResponse groupListResponse = new Gson().fromJson(response, GroupMListResponse.class);
                        LogUtil.e("回复返回数据:" + response);
                        if (groupListResponse.getScode() == 200) {
                            View.requestReplyTaskSuccess(groupListResponse.getRemark());
                        } else {
                            View.requestError(groupListResponse.getRemark());
                        }
                    }
                });
    }

    @Override
    public void requestEditTask(String Oid, String Content, String Enddate, String Uids) {
    }

    @Override
    public void requestDelTask(String Oid) {
        TaskInfoRequest request = new TaskInfoRequest();
        request.setOid(Oid);
        OkHttpUtils.postString()
                .nameSpace("/meeting/deltask")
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
                        // Parsed the same way as in requestReplyTask; only scode and remark matter
                        // here.
                        GroupMListResponse groupListResponse = new Gson().fromJson(response, GroupMListResponse.class);
                        LogUtil.e("取消任务数据:" + response);
                        if (groupListResponse.getScode() == 200) {
                            View.requestDelTaskSuccess(groupListResponse.getRemark());
                        } else {
                            View.requestError(groupListResponse.getRemark());
                        }
                    }
                });
    }

    @Override
    public void requestCompleteTask(String Oid) {
        TaskInfoRequest request = new TaskInfoRequest();
        request.setOid(Oid);
        OkHttpUtils.postString()
                .nameSpace("/meeting/completetask")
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
                        // Parsed the same way as in requestReplyTask; on success the remark goes
                        // to requestCompleteTaskSuccess.
                        GroupMListResponse groupListResponse = new Gson().fromJson(response, GroupMListResponse.class);
                        LogUtil.e("完成任务:" + response);
                        if (groupListResponse.getScode() == 200) {
                            View.requestCompleteTaskSuccess(groupListResponse.getRemark());
                        } else {
                            View.requestError(groupListResponse.getRemark());
                        }
                    }
                });
    }
}
