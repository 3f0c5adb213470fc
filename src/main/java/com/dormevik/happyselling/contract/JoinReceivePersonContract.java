/*
 * Fetches two JoinPerson lists by the same id, one for requestJoin and one for requestReceivce,
 * each with its own success and error callback on the view.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.JoinPerson;

import java.util.List;

public class JoinReceivePersonContract {
    public interface Presenter extends BasePresenter {
       void requestJoin(String id);
       void requestReceivce(String id);


    }

    public interface View extends BaseView<JoinReceivePersonContract.Presenter> {
       void requestJoinSuccess(List<JoinPerson> joins);
       /**
        * Shares the JoinPerson type with the join result.
        */
       void requestReceivceSuccess(List<JoinPerson> receiveCs);
       void requestJoinError(String msg);
        void requestReceivceError(String msg);
    }

}
