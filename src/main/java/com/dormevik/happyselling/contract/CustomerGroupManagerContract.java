package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.response.CustomerGroupManagerResponse;

public class CustomerGroupManagerContract {
    public interface Presenter extends BasePresenter {
       /**
        * Tid and types are strings, and the whole CustomerGroupManagerResponse goes to the
        * view rather than only its list.
        */
       void requestCustomerGroupManagerData(String Tid,String types);

       void requestDeleteData(String groupId);

    }

    public interface View extends BaseView<Presenter> {
       void requestCustomerGroupManagerSuccess(CustomerGroupManagerResponse listData);
       void requestCustomerGroupManagerError(String msg);

        /**
         * Deletion success carries no data.
         */
        void requestDeleteSuccess();
        void requestDeleteError(String msg);
    }
}
