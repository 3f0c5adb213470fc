/*
 * Fetches one weizhandetail by an id and a type, both positional Strings, and hands it to
 * requestSuccess, or hands an error String to requestError.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.weizhandetail;

public class SmallStationDetailContract {

    public interface Presenter extends BasePresenter {

        void requestData(String id,String type);

    }

    public interface View extends BaseView<SmallStationDetailContract.Presenter> {

        void requestSuccess(weizhandetail weizhandetail);
        void requestError(String error);

    }
}
