/*
 * One argument-free request loads the data; the view receives the nested IndustryBean.ListBean
 * entries as a List, or an error String through onError.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.IndustryBean;

import java.util.List;

public class SelectIndustryContract {

    public interface Presenter extends BasePresenter {

        void requestDate();


    }

    public interface View extends BaseView<SelectIndustryContract.Presenter> {

        void onSuccess(List<IndustryBean.ListBean> list);
        void onError(String error);

    }
}
