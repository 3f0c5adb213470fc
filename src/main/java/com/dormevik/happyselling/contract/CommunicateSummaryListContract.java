package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.response.CommunicateResponse;

public class CommunicateSummaryListContract {

    public interface View extends BaseView<Presenter> {

        void requestSuccess(CommunicateResponse response);

        void requestError(String error);

    }

    public interface Presenter extends BasePresenter {

        /**
         * Custid and Types are Strings, and the whole CommunicateResponse comes back rather than
         * just a list.
         */
        void requestData(String Custid, String Types);

    }
}
