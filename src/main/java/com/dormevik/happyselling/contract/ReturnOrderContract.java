/*
 * Creates a return order from nine arguments, including a Product list and a List of csPersons
 * Strings, and edits one with no arguments at all; onCreateSuccess carries a message,
 * onEditSuccess carries nothing, and onError serves both.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Product;

import java.util.List;

public class ReturnOrderContract {
    public interface Presenter extends BasePresenter{

        void requestCreateReturnOrder(String orderdate, String cusId, List<Product> product, String zPrice, String fzPerson, String spPerson, List<String > csPersons, String remark, String orderId);

        void requestEditReturnOrder();

    }

    public interface View extends BaseView<Presenter>{

        void onCreateSuccess(String msg);

        void onEditSuccess();

        void onError(String error);
    }
}
