/*
 * Couples a vote screen with a presenter that creates ballots, pages through a group's users and
 * loads ballot details. Ballot creation and detail loading each have their own success and error
 * callbacks. The user-list page reports through requestSuccess and requestError.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Options;
import com.dormevik.happyselling.bussiness.model.UserList;
import com.dormevik.happyselling.bussiness.response.BallotResponse;
import com.dormevik.happyselling.bussiness.response.Votes;

import java.util.List;

public class VoteContract {
    public interface View extends BaseView<Presenter>{

        void requestBallotSuccess(Votes votes);

        void requestBallotError(String error);

        void requestError(String error);

        void requestVoteDetailsSuccess(BallotResponse votes);

        void requestVoteDetailsError(String error);

        void requestSuccess(List<UserList> lists);
    }

    public interface Presenter extends BasePresenter{
        /**
         * Overload without images; the other overload adds a list of image strings before the
         * options.
         */
        void requestBallotData(String IMGroupOid, String Content, String EndTime, String Type,String Hide,List<Options> options);

        void requestBallotData(String IMGroupOid, String Content, String EndTime, String Type,String Hide,List<String> imgs,List<Options> options);

        /**
         * Paging values are strings, and the group id comes last here, unlike the ballot calls
         * where it comes first.
         */
        void requestData(String page,String pageSize,String IMGroupOid);

        /**
         * Takes only an Oid here, as in VoteDetailsContract.
         */
        void requestVoteDetails(String Oid);
    }

}
