/*
 * Repeats the two feedback methods of ScheduleDetailContract, adding feedback by code and content
 * and listing it by code and page, but reports failure through onError instead of getError.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.SchduleFeedBackBean;

import java.util.List;

public class ScheduleFeedBackContract {

    public interface Presenter extends BasePresenter {
        void addFeedBack(String code,String content);
        void feedBackList(String code,String page);

    }

    public interface View extends BaseView<Presenter> {
        void onError(String error);
       void addFeedBackSuccess();
       void onSuccess(List<SchduleFeedBackBean.ResultsBean> list);

    }
}
