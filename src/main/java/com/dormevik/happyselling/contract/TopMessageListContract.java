package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.TopMessage;

import java.util.List;

/**
 * Contract for the top message list. The group id is passed as a string.
 */
public class TopMessageListContract {
    public interface View extends BaseView<Presenter> {

        void requestTopListSuccess(List<TopMessage> messages);

        void onError(String error);
    }

    public interface Presenter extends BasePresenter {
        void requestTopMessageList(String groupId);
        void requestTopMessageRead(String id);
    }
}
