/*
 * Loads one vote's details and submits the user's chosen options for it, reporting each outcome to
 * the VoteDetailsContract view. Both methods put the vote's Oid into a BallotRequest, post it with
 * true as the callback's second argument and parse the reply as VoteDetailsResponse with Gson. An
 * scode of 200 selects the success callback, and any other code selects the error callback with
 * the remark.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.model.Options;
import com.dormevik.happyselling.bussiness.request.BallotRequest;
import com.dormevik.happyselling.bussiness.response.VoteDetailsResponse;
import com.dormevik.happyselling.contract.VoteDetailsContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import java.util.List;

public class VoteDetailsPresenter  implements VoteDetailsContract.Presenter {

    private VoteDetailsContract.View view;
    private Context context;

    public VoteDetailsPresenter(Context context, VoteDetailsContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestVoteDetails(String Oid) {
        // Only Oid is set; on success the view receives the reply's vote object.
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
                        // Concatenating the parsed object logs its toString form, while the next
                        // line logs the raw JSON.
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

    @Override
    public void requestSend(String Oid,List<Options> option){
        // The same BallotRequest type carries the vote Oid and the selected options; the reply is
        // parsed as VoteDetailsResponse, but only its remark is used, on both success and failure.
        BallotRequest ballotRequest = new BallotRequest();
        ballotRequest.setOid(Oid);
        // option is passed as given, so the list is sent unchanged whatever its contents.
        ballotRequest.setOptions(option);
        OkHttpUtils
                .postString()
                .nameSpace("/vote/votechoice")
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
                            view.requestSendSuccess(Response.getRemark());
                        } else {
                            view.requestSendError(Response.getRemark());
                        }
                    }
                });
    }

}
