/*
 * Drives a live meeting against the server for a LiveContract view: opening and closing it,
 * listing and changing questions, fetching chat details and push data, stream add and remove
 * calls, a heartbeat, and saving or removing a live record. Most methods follow one pattern: fill
 * a request object, post it with OkHttpUtils to a path namespace, parse the reply with Gson, and
 * compare scode with 200. Results reach the caller only through view methods. The presenter holds
 * no session state beyond the context and view set in the constructor, so it never checks the
 * order of calls, such as opening a meeting before changing its question.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dormevik.happyselling.bussiness.request.HeartBeatRequest;
import com.dormevik.happyselling.bussiness.request.LiveLineRequest;
import com.dormevik.happyselling.bussiness.request.MeetingRequest;
import com.dormevik.happyselling.bussiness.request.MixStreamRequest;
import com.dormevik.happyselling.bussiness.response.ChatVideoDataResponse;
import com.dormevik.happyselling.bussiness.response.HunLiuResponse;
import com.dormevik.happyselling.bussiness.response.MeetingChatResponse;
import com.dormevik.happyselling.bussiness.response.MeetingQuestionResponse;
import com.dormevik.happyselling.bussiness.response.StartLiveResponse;
import com.dormevik.happyselling.contract.LiveContract;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

public class LivePresenter implements LiveContract.Presenter{

    private Context context;
    private LiveContract.View view;

    public LivePresenter(Context context, LiveContract.View view) {
        this.context = context;
        this.view = view;
        // Hands this presenter to the view as part of construction, so the view is wired before
        // any request can be made.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void startMeeting(String oid) {
        // Sends only the meeting oid; the reply carries the live data the view needs to start.
        MeetingRequest request = new MeetingRequest();
        request.setOid(oid);
        OkHttpUtils.postString()
                .nameSpace("meeting/open")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                        StartLiveResponse startLiveResponse = gson.fromJson(response, StartLiveResponse.class);
                        if (startLiveResponse.getScode() == 200) {
                            // Only the live part of the parsed response goes to the view; the rest
                            // of the body is dropped.
                            view.startMeetingSuccess(startLiveResponse.getLive());
                        } else {
                            view.onError(startLiveResponse.getRemark());
                        }
                    }
                });
    }

    @Override
    public void closeMeeting(String oid) {
        MeetingRequest request = new MeetingRequest();
        // Uses the same oid and request type as startMeeting; only scode and remark are read from
        // the reply.
        request.setOid(oid);
        OkHttpUtils.postString()
                .nameSpace("meeting/close")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Gson gson = new Gson();
                        Response response2 = gson.fromJson(response, Response.class);
                        if (response2.getScode() == 200) {
                            view.closeMeetingSuccess();
                        } else {
                            view.onError(response2.getRemark());
                        }
                    }
                });
    }

    @Override
    public void changeSubject(String oid, String questionOid) {
        MeetingRequest request = new MeetingRequest();
        // The two ids land in different fields: the meeting oid goes into MOid and questionOid
        // into Oid. Other methods put the meeting id in Oid, so these two setters must not be
        // swapped.
        request.setMOid(oid);
        request.setOid(questionOid);
        OkHttpUtils.postString()
                .nameSpace("meeting/changequestion")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Gson gson = new Gson();
                        Response response2 = gson.fromJson(response, Response.class);
                        if (response2.getScode() == 200) {
                            view.changeSubjectSuccess();
                        } else {
                            view.onError(response2.getRemark());
                        }
                    }
                });
    }

    @Override
    public void requestMeetingDetail(String oid) {
        // Sends the oid to meeting/chatinterface; the chat part of the reply is what reaches the
        // view.
        MeetingRequest request = new MeetingRequest();
        request.setOid(oid);
        OkHttpUtils.postString()
                .nameSpace("meeting/chatinterface")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                        MeetingChatResponse response2 = gson.fromJson(response, MeetingChatResponse.class);
                        if (response2.getScode() == 200) {
                            // Passes only the chat object from MeetingChatResponse to the view.
                            view.requestMeetingSuccess(response2.getChat());
                        } else {
                            view.onError(response2.getRemark());
                        }
                    }
                });
    }

    @Override
    public void requestMeetingSubject(String oid) {
        MeetingRequest request = new MeetingRequest();
        request.setOid(oid);
        OkHttpUtils.postString()
                .nameSpace("meeting/questionlist")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Gson gson = new Gson();
                        MeetingQuestionResponse response2 = gson.fromJson(response, MeetingQuestionResponse.class);
                        // This method has no else branch, so a non-200 reply triggers no view
                        // callback at all, unlike startMeeting or changeSubject.
                        if (response2.getScode() == 200) {
                            view.requestMeetingSubjectSuccess(response2.getQuestionList());
                        }
                    }
                });
    }

    @Override
    public void requestChatPushUrl(String oid,String order) {
        // MixStreamRequest also serves requestMixStream, requestRemovefm and requestOverLianmai,
        // each setting a different subset of its fields; here oid and order are set.
        MixStreamRequest request = new MixStreamRequest();
        request.setOid(oid);
        request.setOrder(order);
        OkHttpUtils.postString()
                .nameSpace("meeting/directseeding")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                        ChatVideoDataResponse response2 = gson.fromJson(response, ChatVideoDataResponse.class);
                        if (response2.getScode() == 200) {
                            // The view gets only the data part of ChatVideoDataResponse.
                            view.onChatPushUrl(response2.getData());
                        } else {
                            view.onError(response2.getRemark());
                        }
                    }
                });
    }

    @Override
    public void requestMixStream(String oid,String order,String uid,String FOid) {

        // Sets four fields: oid, order, uid and FOid, all passed as given with no checks.
        MixStreamRequest request = new MixStreamRequest();
        request.setOid(oid);
        request.setOrder(order);
        request.setUid(uid);
        request.setFOid(FOid);
        // Uses a false flag on the callback, unlike the push-data request. A non-200 reply is not
        // reported to the view; only success calls onMixStreamSuccess.
        OkHttpUtils.postString()
                .nameSpace("meeting/lianmai")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, false) {

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Gson gson = new Gson();
                        Response response1 = gson.fromJson(response, Response.class);
                        if (response1.getScode() == 200) {
                            view.onMixStreamSuccess();
                        }
                    }
                });
    }

    @Override
    public void requestRemovefm(String oid,String order,String uid) {

        // Puts only oid and order into the request; no uid is set on it.
        MixStreamRequest request = new MixStreamRequest();
        request.setOid(oid);
        request.setOrder(order);
        // A non-200 reply produces no view callback; only success reaches onRemoveFmSuccess.
        OkHttpUtils.postString()
                .nameSpace("meeting/removefm")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Gson gson = new Gson();
                        Response response1 = gson.fromJson(response, Response.class);
                        if (response1.getScode() == 200) {
                            view.onRemoveFmSuccess();
                        }
                    }
                });
    }

    @Override
    public void requestOverLianmai(String oid,String uid) {

        // Sets only oid on the request before posting to meeting/overlianmai.
        MixStreamRequest request = new MixStreamRequest();
        request.setOid(oid);
        OkHttpUtils.postString()
                .nameSpace("meeting/overlianmai")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, false) {

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Gson gson = new Gson();
                        Response response1 = gson.fromJson(response, Response.class);
                        if (response1.getScode() == 200) {
                            view.onOverLianmaiSuccess();
                        }
                    }
                });
    }

    @Override
    public void reuqestHeartBeat(final String oid, String status,String chatCode,String uid,String name) {
        // Maps the five parameters one to one onto the request fields.
        HeartBeatRequest request = new HeartBeatRequest();
        request.setOid(oid);
        request.setStatus(status);
        request.setChatCode(chatCode);
        request.setUid(uid);
        request.setName(name);
        OkHttpUtils.postString()
                .nameSpace("login/setliveonline")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, false) {

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                    }
                });
    }

    @Override
    public void requestLiveSave(String uid, String name,String headImg,String status,String oid) {
        // requestLiveSave and requestLiveRemove share LiveLineRequest. Save fills all five fields,
        // including name and headimg, while remove sets only uid, status and oid.
        LiveLineRequest request = new LiveLineRequest();
        request.setOid(oid);
        request.setName(name);
        request.setHeadimg(headImg);
        request.setStatus(status);
        request.setUid(uid);
        OkHttpUtils.postString()
                .nameSpace("meeting/liveredissave")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, false) {

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Gson gson = new Gson();
                        Response response1 = gson.fromJson(response, Response.class);
                        // Only success is reported; a failed save reaches no view method.
                        if (response1.getScode() == 200) {
                            view.onLiveSaveSucess();
                        }
                    }
                });
    }

    @Override
    public void requestLiveRemove(String uid,String status,String oid) {
        LiveLineRequest request = new LiveLineRequest();
        request.setOid(oid);
        request.setStatus(status);
        request.setUid(uid);
        OkHttpUtils.postString()
                .nameSpace("meeting/liveredisremove")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, false) {

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Gson gson = new Gson();
                        Response response1 = gson.fromJson(response, Response.class);
                        // Only success is reported; a failed removal reaches no view method.
                        if (response1.getScode() == 200) {
                            view.onLiveRemoveSuccess();
                        }
                    }
                });
    }

    @Override
    public void requestHunLiu(String oid) {
        // Sends the meeting oid alone to meeting/gethunliu.
        MeetingRequest request = new MeetingRequest();
        request.setOid(oid);
        OkHttpUtils.postString()
                .nameSpace("meeting/gethunliu")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, false) {

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                        HunLiuResponse huntLiuResponse = gson.fromJson(response, HunLiuResponse.class);
                        // Among the calls here that pass a false callback flag, this is the only
                        // one that reports a non-200 reply through onError. On success, the hunliu
                        // part of the reply goes to the view.
                        if (huntLiuResponse.getScode() == 200) {
                            view.onGetHunLiuSuccess(huntLiuResponse.getHunliu());
                        } else {
                            view.onError(huntLiuResponse.getRemark());
                        }
                    }
                });
    }
}
