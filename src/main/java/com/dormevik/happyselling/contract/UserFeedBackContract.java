/*
 * Links a feedback view with a presenter that sends feedback text with an integer type and loads
 * earlier entries page by page as Log items. Sending and loading report success separately, and
 * both share onError.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Log;

import java.util.List;

public class UserFeedBackContract {
    public interface Presenter extends BasePresenter {
        /**
         * 发送反馈
         */
        void sendFeedback(String content,int type);

        void requestData(int page);


    }

    public interface View extends BaseView<Presenter> {

        void requestSuccess(List<Log> logs);

        void sendFeedbackSuccess();

        void onError(String error);
    }

}
