/*
 * Completing an order by id is the presenter's only declared request; the view's four callbacks
 * cover an Order list, a count String, the completion message and errors.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Order;

import java.util.List;

public class OrderContract {

    public interface Presenter extends BasePresenter {

        void completeOrder(String id);


    }

    public interface View extends BaseView<OrderContract.Presenter> {

        void success(List<Order> list);
        void error(String error);
        void dynamicCountSuccess(String count);
        void orderCompleteSuccess(String msg);
    }
}
