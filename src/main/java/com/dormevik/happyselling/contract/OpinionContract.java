package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;

/**
 * Contract for three decisions on a record.
 */
public class OpinionContract {

    public interface Presenter extends BasePresenter {

        /**
         * Agree and refuse take identical String parameters; only the method chosen tells them
         * apart.
         */
        void requestAgree(String recordId,String customerCode,String userId,String userName);
        void requestRefuse(String recordId,String customerCode,String userId,String userName);
        /**
         * Same as the two methods above plus receiveId as a fifth positional String.
         */
        void requestPass(String recordId,String customerCode,String userId,String userName,String receiveId);

    }

    public interface View extends BaseView<OpinionContract.Presenter> {

        /**
         * All three decisions report through this one pair of callbacks.
         */
        void OpinionSuccess(String msg);
        void OpinionError(String error);

    }
}
