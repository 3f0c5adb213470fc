/*
 * Lets the work tab load its card data into a WorkingTabModel and mark a card read by oid and
 * type. Both requests report failures through the shared onError.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.WorkingTabModel;

public class WorkingTabContract {
    public interface View extends BaseView<Presenter>{

        void workCardReadSuccess();

        void onError(String msg);

        void onDataInit(WorkingTabModel model);
    }

    public interface Presenter extends BasePresenter{
        void requestReadCard(String oid,String type);
        void requestWorkingCard();
    }

}
