package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.ZLHList;

import java.util.List;

public class ManageMeetingContract {
    public interface Presenter extends BasePresenter {
        /**
         * pageNo is an int here, while userId and date stay strings.
         */
        void requestMeetingList(int pageNo, String userId, String date);
    }

    public interface View extends BaseView<ManageMeetingContract.Presenter> {
        void onRequestSuccess(List<ZLHList> data);
        void onError(String msg);
    }
}
