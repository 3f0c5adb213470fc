/*
 * Loads a schedule by id, deletes it, and adds or pages through feedback keyed by a code String.
 * The detail arrives as a ScheduleResponse and feedback pages as SchduleFeedBackBean.ResultsBean
 * lists through onSuccess, add and delete get argument-free callbacks, and getError is the only
 * error callback.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.SchduleFeedBackBean;
import com.dormevik.happyselling.bussiness.response.ScheduleResponse;

import java.util.List;

public class ScheduleDetailContract {

    public interface Presenter extends BasePresenter {

        void ScheduleDetail(String id);
        void addFeedBack(String code,String content);
        void feedBackList(String code,String page);
        void ScheduleDel(String id);

    }

    public interface View extends BaseView<ScheduleDetailContract.Presenter> {

        void getSuccess(ScheduleResponse response);

        void getError(String error);

       void addFeedBackSuccess();

       void onSuccess(List<SchduleFeedBackBean.ResultsBean> list);

       void delSuccess();

    }
}
