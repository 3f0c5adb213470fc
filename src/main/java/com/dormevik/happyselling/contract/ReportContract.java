/*
 * Submits a report on a dynamic entry together with a List of Img; it is answered by success with
 * a message String or by error with an error String.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Img;

import java.util.List;

public class ReportContract {

    public interface Presenter extends BasePresenter {

        /**
         * The first three arguments are Strings; the order is id, Mobile, Content.
         */
        void reportDynamic(String dynamicID, String Mobile, String Content, List<Img> Images);


    }

    public interface View extends BaseView<ReportContract.Presenter> {

        void success(String msg);

        void error(String error);


    }
}
