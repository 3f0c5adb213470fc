/*
 * Sends one name String to the presenter to save; success and failure come back through separate
 * view callbacks, each with one String.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;

public class NewGroupContract {

    public interface Presenter extends BasePresenter {
        void requestSaveData(String name);
    }

    public interface View extends BaseView<NewGroupContract.Presenter> {

        /**
         * On success a single String message is returned.
         */
        void requestSaveSuccess(String msg);
        void requestSaveError(String error);

    }
}
