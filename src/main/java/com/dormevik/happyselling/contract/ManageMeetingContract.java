/*
 * Requests a page of ZLHList items for a date and an Oid and hands the view the list or an error
 * message.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.ZLHList;

import java.util.List;

public class ManageMeetingContract {
    public interface Presenter extends BasePresenter {
        /**
         * pageNo is an int here, while date and Oid stay strings.
         */
        void requestMeetingList(int pageNo, String date, String Oid);
    }

    public interface View extends BaseView<ManageMeetingContract.Presenter> {
        /**
         * Delivers the items as a plain list, with no page count.
         */
        void onRequestSuccess(List<ZLHList> data);
        void onError(String msg);
    }
}
