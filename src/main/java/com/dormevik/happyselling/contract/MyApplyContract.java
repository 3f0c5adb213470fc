/*
 * Requests ApplyList records through requestMyApply, which takes no arguments, and returns the
 * list or an error message to the view.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.ApplyList;

import java.util.List;

public class MyApplyContract {
    public interface Presenter extends BasePresenter {
       void requestMyApply();

    }

    public interface View extends BaseView<Presenter> {
       void requestMyApplySuccess(List<ApplyList> data);

       void requestMyApplyError(String msg);
    }
}
