/*
 * Fetches a customer's detail for a TimeC value and their communication records for a Types value,
 * and delivers a CustomerListDetailBean or a CommunicateResponse to the view.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.CustomerListDetailBean;
import com.dormevik.happyselling.bussiness.response.CommunicateResponse;

public class CustomerListDetailsContract {
    public interface Presenter extends BasePresenter {
       void requestData(String customerId,String TimeC);
       void requestCommunicateData(String customerId,String Types);

    }

    public interface View extends BaseView<Presenter> {

        void  requestSuccess(CustomerListDetailBean listData);

        void requestCommunicateSuccess(CommunicateResponse response);
        /**
         * Both requests share this single error callback.
         */
        void requestError(String msg);
    }
}
