package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.ManageUser;

import java.util.List;

public class ManageUserContract {
    public interface Presenter extends BasePresenter {
        /**
         * All three requests take date and status and answer through the same onRequestSuccess,
         * which does not say which request replied.
         */
        void requestLoginInfo(String date, String status);
        void requestUserSignInfo(String date, String status);
        void reuqestWorkLog(String date, String status);
    }

    public interface View extends BaseView<ManageUserContract.Presenter> {
        void onRequestSuccess(List<ManageUser> manageUsers);
        void onRequestError(String msg);
    }
}
