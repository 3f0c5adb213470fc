/*
 * Declares loading a ballot by id and sending the chosen options for it, each with its own success
 * and error callback on the view. A send success carries a message string; a load success carries
 * the BallotResponse.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Options;
import com.dormevik.happyselling.bussiness.response.BallotResponse;

import java.util.List;

public class VoteDetailsContract {
    public interface View extends BaseView<Presenter>{

        void requestVoteDetailsSuccess(BallotResponse votes);

        void requestVoteDetailsError(String error);

        void requestSendSuccess(String msg);

        void requestSendError(String error);

    }

    public interface Presenter extends BasePresenter{
        void requestVoteDetails(String id);

        void requestSend(String id,List<Options> options);
    }
}
