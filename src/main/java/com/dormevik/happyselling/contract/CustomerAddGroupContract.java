/*
 * Connects a presenter that reads a customer's groups by type and saves a fenzu list for that
 * customer. Reads and saves report through separate success and error callbacks.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.fenzu;
import com.dormevik.happyselling.bussiness.model.typewr;

import java.util.List;

public class CustomerAddGroupContract {
    public interface Presenter extends BasePresenter {
       void requestGroup(String customerId,String type);
       void requestSave(String customerId, List<fenzu> fenzus);

    }

    public interface View extends BaseView<CustomerAddGroupContract.Presenter> {
        /**
         * Grouping and grouped results share the typewr list type, so only the callback name tells
         * them apart.
         */
        void requestGroupingSuccess(List<typewr> groups);
        void requestGroupedSuccess(List<typewr> data);
        void requestSaveSuccess(String msg);
        void requestSaveError(String err);

        void requestGroupingError(String err);
        void requestGroupedError(String err);
    }

}
