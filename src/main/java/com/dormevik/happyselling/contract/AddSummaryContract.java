/*
 * Links a summary-saving screen to its presenter through two save overloads, and the result of
 * either one comes back through onSaveSuccess or onSaveError.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;

import java.util.List;

public class AddSummaryContract {

    public interface View extends BaseView<Presenter> {

        void onSaveError(String error);

        void onSaveSuccess(String msg);

    }

    public interface Presenter extends BasePresenter {

        void save(String Custid, String GName, String GContent);

        /**
         * Same as the three-argument save, with a list of photo URL Strings added.
         */
        void save(String Custid,String GName,String GContent,List<String> photoUrls);
    }
}
