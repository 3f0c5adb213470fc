/*
 * Lists a group's votes, creates new votes with or without an attached image, and loads a single
 * vote's details, reporting each result to the VoteContract view. Every path builds a request
 * object, posts it through OkHttpUtils and parses the JSON reply with Gson. An scode of 200 picks
 * the view's success callback, and any other code picks its error callback with the remark.
 * Creating a vote with images runs in two steps: the image upload finishes first, and only then is
 * the vote posted. The isShow flag is the only state kept between calls.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.model.Options;
import com.dormevik.happyselling.bussiness.request.BallotRequest;
import com.dormevik.happyselling.bussiness.request.VoteRequest;
import com.dormevik.happyselling.bussiness.response.VoteDetailsResponse;
import com.dormevik.happyselling.bussiness.response.VoteResponse;
import com.dormevik.happyselling.bussiness.response.VotesResponse;
import com.dormevik.happyselling.contract.VoteContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.UploadImageUtils;

import java.util.List;

import okhttp3.Call;

public class VotePresenter implements VoteContract.Presenter {
    private VoteContract.View view;
    private Context context;
    // The loading dialog is only shown for the first list request
    private  boolean  isShow = false;


    public VotePresenter(Context context, VoteContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }


    @Override
    public void start() {

    }

    /**
     * Page, ShowCount and IMGroupOid are copied into the request as given, with no parsing or
     * range checks; the caller keeps track of paging.
     */
    @Override
    public void requestData(String Page,String ShowCount,String IMGroupOid) {
        VoteRequest voteRequest = new VoteRequest();
        voteRequest.setPage(Page);
        voteRequest.setShowCount(ShowCount);
        voteRequest.setIMGroupOid(IMGroupOid);
        // isShow is read when the callback is built, so only the first call on this presenter
        // passes true.
        OkHttpUtils
                .postString()
                .nameSpace("/vote/votelist")
                .content(voteRequest)
                .build()
                .execute(new CustomStringCallBack(context, !isShow) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        VoteResponse Response = new Gson().fromJson(response, VoteResponse.class);
                        LogUtil.ee("投票列表返回数据："+response);
                        // On 200 the parsed vote list goes to the view; a non-200 reply passes
                        // only the remark.
                        if (Response.getScode() == 200) {
                            view.requestSuccess(Response.getVoteList());
                        } else {
                            view.requestError(Response.getRemark());
                        }
                    }
                });
        // Flipped right after execute rather than in the reply, so later calls pass false even if
        // the first load failed.
        isShow = true;
    }

    /**
     * Creates a vote without an image: every field goes straight into a BallotRequest and is
     * posted to /vote/vote, and the callback always gets true.
     */
    @Override
    public void requestBallotData(String IMGroupOid, String Content, String EndTime,
                                  String Type, String Hide, List<Options> Options) {
        BallotRequest ballotRequest = new BallotRequest();
        ballotRequest.setIMGroupOid(IMGroupOid);
        ballotRequest.setContent(Content);
        ballotRequest.setEndTime(EndTime);
        ballotRequest.setType(Type);
        ballotRequest.setHide(Hide);
        ballotRequest.setOptions(Options);
        OkHttpUtils
                .postString()
                .nameSpace("/vote/vote")
                .content(ballotRequest)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        VotesResponse Response = new Gson().fromJson(response, VotesResponse.class);
                        LogUtil.e("发起投票返回数据："+response);
                        if (Response.getScode() == 200) {
                            view.requestBallotSuccess(Response.getVotes());
                        } else {
                            view.requestBallotError(Response.getRemark());
                        }
                    }
                });
    }

    /**
     * The parameters the upload callback reads are final, so the callback can still use them after
     * this method returns; imgs is read only here, by the uploader.
     */
    @Override
    public void requestBallotData(final String IMGroupOid, final String Content, final String EndTime,
                                  final String Type, final String Hide, List<String> imgs, final List<Options> Options) {
        UploadImageUtils.getInstance().uploadImage(context, imgs, new UploadImageUtils.OnUploadComplete() {
            @Override
            public void uploadComplate(List<String> objectKeys) {
                BallotRequest ballotRequest = new BallotRequest();
                ballotRequest.setIMGroupOid(IMGroupOid);
                ballotRequest.setContent(Content);
                ballotRequest.setEndTime(EndTime);
                ballotRequest.setType(Type);
                ballotRequest.setHide(Hide);
                ballotRequest.setOptions(Options);
                // Only objectKeys.get(0) is attached, so if imgs holds three paths, the vote
                // carries just the first returned key.
                ballotRequest.setImg(objectKeys.get(0));
                OkHttpUtils.postString().nameSpace("/vote/vote").content(ballotRequest).build().execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        VotesResponse Response = new Gson().fromJson(response, VotesResponse.class);
                        LogUtil.e("发起投票返回数据："+Response);
                        if (Response.getScode() == 200) {
                            view.requestBallotSuccess(Response.getVotes());
                        } else {
                            view.requestBallotError(Response.getRemark());
                        }
                    }
                });
            }
        });
    }

    /**
     * Uses the same request and reply handling as VoteDetailsPresenter.requestVoteDetails: the Oid
     * goes into a BallotRequest, and the parsed vote object goes to this view's
     * requestVoteDetailsSuccess.
     */
    @Override
    public void requestVoteDetails(String Oid) {
        BallotRequest ballotRequest = new BallotRequest();
        ballotRequest.setOid(Oid);
        OkHttpUtils
                .postString()
                .nameSpace("/vote/voteinfo")
                .content(ballotRequest)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        VoteDetailsResponse Response = new Gson().fromJson(response, VoteDetailsResponse.class);
                        LogUtil.e("投票详情返回数据1："+Response);
                        LogUtil.e("投票详情返回数据2："+response);
                        if (Response.getScode() == 200) {
                            view.requestVoteDetailsSuccess(Response.getVote());
                        } else {
                            view.requestVoteDetailsError(Response.getRemark());
                        }
                    }
                });
    }
}
