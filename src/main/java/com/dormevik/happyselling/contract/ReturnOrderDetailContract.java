/*
 * Fetches, deletes and completes a return order, each keyed by a String id, with completion also
 * taking an int state. Only the fetch returns data, a ReturnOrderDetail; delete and complete get
 * argument-free callbacks and all three share onError.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.ReturnOrderDetail;

public class ReturnOrderDetailContract {
    public interface Presenter extends BasePresenter {

        void requestDeleteReturnOrder(String id);

        void requestReturnOrderDetail(String id);

        void requestCompleteReturnOrder(String id, int state);

    }

    public interface View extends BaseView<Presenter> {
        void onError(String error);

        void  onDeleteReturnOrderSuccess();

        void onReturnOrderDetail(ReturnOrderDetail returnOrderDetail);

        void onCompleteReturnOrderSuccess();
    }
}
