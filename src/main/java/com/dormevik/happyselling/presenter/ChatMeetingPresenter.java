/*
 * Turns each meeting-screen action of the online meeting chat page into a JSON POST through
 * OkHttpUtils: opening, closing, muting, switching topic, loading details, reporting presence,
 * loading topics, recalling a message and loading pinned messages. Each public method fills one
 * request object, names the endpoint, and handles the reply in an anonymous CustomStringCallBack.
 * Most callbacks parse the body with Gson and read scode. A value of 200 goes to that action's own
 * success method on the view, and any other value sends the server's remark to view.onError. The
 * only state shared by the methods is the context and view given to the constructor, so calls can
 * come in any order after construction.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.GagRequest;
import com.dormevik.happyselling.bussiness.request.MeetingOnlineRequest;
import com.dormevik.happyselling.bussiness.request.MeetingRequest;
import com.dormevik.happyselling.bussiness.request.MsgBackRequest;
import com.dormevik.happyselling.bussiness.request.TopListRequest;
import com.dormevik.happyselling.bussiness.response.MeetingChatResponse;
import com.dormevik.happyselling.bussiness.response.MeetingQuestionResponse;
import com.dormevik.happyselling.bussiness.response.TopListResponse;
import com.dormevik.happyselling.contract.ChatMeetingContract;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

/**
 * 在线会议聊天页面P层
 *
 */
public class ChatMeetingPresenter implements ChatMeetingContract.Presenter {

    /**
     * Handed to every CustomStringCallBack this presenter creates.
     */
    private Context context;
    /**
     * Receives every success and error result. Each callback reads this field when its response
     * arrives, not when the request is made.
     */
    private ChatMeetingContract.View view;

    public ChatMeetingPresenter(Context context, ChatMeetingContract.View view) {
        this.context = context;
        this.view = view;
        // Links the view back to this presenter, so the view must not be null when the constructor
        // runs.
        this.view.setPresenter(this);
    }

    /**
     * Empty, so nothing loads on start. Requests go out only when the view calls one of the
     * methods below.
     */
    @Override
    public void start() {

    }

    //打开会议
    @Override
    public void startMeeting(String oid) {
        // Opening a meeting sends only the meeting oid.
        MeetingRequest request = new MeetingRequest();
        request.setOid(oid);

        OkHttpUtils.postString().nameSpace("meeting/open")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        // Runs the shared callback handling before this presenter parses the body.
                        // Every Gson-based handler in this class does the same.
                        super.onResponse(response, id);
                        Gson gson = new Gson();
                        // Parsed as the base Response, because only scode and remark are needed to
                        // tell success from failure.
                        Response response1 = gson.fromJson(response, Response.class);
                        // Only the exact code 200 counts as success. Any other code, for example
                        // 500, passes the server remark to onError.
                        if (response1.getScode() == 200) {
                            view.startMeetingSuccess();
                        } else {
                            view.onError(response1.getRemark());
                        }
                    }
                });

    }

    //禁言
    @Override
    public void gag(String UId, String gag) {
        // The user id goes into the request's oid field, and the gag value is sent unchanged.
        GagRequest gagRequest = new GagRequest();
        gagRequest.setOid(UId);
        gagRequest.setGag(gag);
        OkHttpUtils.postString().nameSpace("meeting/gag").content(gagRequest).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Gson gson = new Gson();
                Response result = gson.fromJson(response, Response.class);
                // scode 200 triggers gagSuccess with no data. Any other code shows the server
                // remark.
                if (result.getScode() == 200) {
                    view.gagSuccess();
                } else {
                    view.onError(result.getRemark());
                }
            }
        });
    }

    //关闭会议
    @Override
    public void closeMeeting(String oid) {
        // Closing uses the same MeetingRequest shape as opening; only the endpoint differs.
        MeetingRequest request = new MeetingRequest();
        request.setOid(oid);
        OkHttpUtils.postString().nameSpace("meeting/close").content(request).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Gson gson = new Gson();
                Response response1 = gson.fromJson(response, Response.class);
                if (response1.getScode() == 200) {
                    view.closeMeetingSuccess();
                } else {
                    view.onError(response1.getRemark());
                }
            }
        });
    }

    //切换会议主题
    @Override
    public void changeSubject(String meetingId, String currentSubjectId) {
        // Two ids are sent: the meeting id in MOid and the chosen subject id in Oid.
        MeetingRequest meetingRequest = new MeetingRequest();
        meetingRequest.setMOid(meetingId);
        meetingRequest.setOid(currentSubjectId);
        OkHttpUtils.postString().nameSpace("meeting/changequestion").content(meetingRequest).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Gson gson = new Gson();
                Response response1 = gson.fromJson(response, Response.class);
                if (response1.getScode() == 200) {
                    view.changeSubjectSuccess();
                } else {
                    view.onError(response1.getRemark());
                }
            }
        });

    }

    //获取会议详情数据
    @Override
    public void requestMeetingDetail(String oid) {
        MeetingRequest meetingRequest = new MeetingRequest();
        meetingRequest.setOid(oid);
        OkHttpUtils.postString().nameSpace("meeting/chatinterface").content(meetingRequest).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Gson gson = new Gson();
                // Parsed as MeetingChatResponse so that the chat payload can be handed to the view
                // through getChat.
                MeetingChatResponse result = gson.fromJson(response, MeetingChatResponse.class);
                if (result.getScode() == 200) {
                    view.requestMeetingSuccess(result.getChat());
                } else {
                    view.onError(result.getRemark());
                }
            }
        });
    }

    //客户端 请求当前会议在线列表
    @Override
    public void requestMeetingOnline(String uid, String loginName, String imGroupOid) {
        // The presence report carries the caller's uid, login name, and the IM group oid (sent as
        // chatCode).
        MeetingOnlineRequest meetingOnlineRequest = new MeetingOnlineRequest();
        meetingOnlineRequest.setName(loginName);
        meetingOnlineRequest.setUid(uid);
        meetingOnlineRequest.setChatCode(imGroupOid);

        // The second callback argument is false here, unlike the open, close, gag, subject and
        // recall calls. The body is never parsed, so the view is told of success whatever scode
        // the server returns.
        OkHttpUtils.postString().nameSpace("login/setmeetingonline").content(meetingOnlineRequest).build().execute(new CustomStringCallBack(context, false) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                //此处只要成功一个回调就行
                view.requestMeetingOnlineSuccess();
            }
        });
    }

    //获取会议主题列表
    @Override
    public void requestMeetingSubject(String oid) {
        // Asks for the meeting's topic list by meeting oid. The list comes back through
        // getQuestionList on MeetingQuestionResponse.
        MeetingRequest request = new MeetingRequest();
        request.setOid(oid);
        OkHttpUtils.postString().nameSpace("meeting/questionlist").content(request).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Gson gson = new Gson();
                MeetingQuestionResponse meetingQuestionResponse = gson.fromJson(response, MeetingQuestionResponse.class);
                if (meetingQuestionResponse.getScode() == 200) {
                    view.requestMeetingSubjectSuccess(meetingQuestionResponse.getQuestionList());
                } else {
                    view.onError(meetingQuestionResponse.getRemark());
                }
            }
        });
    }

    //消息撤回
    @Override
    public void requestMsgBack(String msgId) {
        // The recall request carries only the message id, and a 200 reply needs no data from the
        // body.
        MsgBackRequest request = new MsgBackRequest();
        request.setMsgId(msgId);
        OkHttpUtils.postString().nameSpace("meeting/msgback").content(request).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Gson gson = new Gson();
                Response result = gson.fromJson(response, Response.class);
                if (result.getScode() == 200) {
                    view.requestMsgBackSuccess();
                } else {
                    view.onError(result.getRemark());
                }
            }
        });

    }

    //置顶消息列表
    @Override
    public void requestTopMessageList(String groupId) {
        // The group id is sent as IMGroupOid. This call also passes false as the callback's second
        // argument.
        TopListRequest request = new TopListRequest();
        request.setIMGroupOid(groupId);
        OkHttpUtils.postString().nameSpace("im/toplist").content(request).build().execute(new CustomStringCallBack(context, false) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Gson gson = new Gson();
                TopListResponse result = gson.fromJson(response, TopListResponse.class);
                if (result.getScode() == 200) {
                    // Hands the pinned list from TopListResponse straight to the view.
                    view.requestTopListSuccess(result.getTopList());
                } else {
                    view.onError(result.getRemark());
                }
            }
        });
    }


}
