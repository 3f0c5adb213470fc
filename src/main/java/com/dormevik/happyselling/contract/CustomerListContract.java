package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.response.CustomerGroupResponse;
import com.dormevik.happyselling.bussiness.response.CustomerListResponse;

public class CustomerListContract {
    public interface Presenter extends BasePresenter {

        void requestGroupData();

        /**
         * All six arguments are strings in the order lastOid, showCount, type, name, isHistory and
         * isAll, so a swapped argument still compiles.
         */
        void requestData(String lastOid,String showCount,String type,String name,String isHistory,String isAll);

    }

    public interface View extends BaseView<Presenter> {
        void requestGroupSuccess(CustomerGroupResponse response);

        void requestSuccess(CustomerListResponse response);

        void requestError(String message);
    }
}
