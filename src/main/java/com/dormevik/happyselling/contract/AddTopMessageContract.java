package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;

public class AddTopMessageContract {

    public interface View extends BaseView<AddTopMessageContract.Presenter> {

        void onError(String error);

        void onAddTopMessageSuccess();

    }

    public interface Presenter extends BasePresenter {

        /**
         * Needs the group, the content and a type. Success carries no payload back.
         */
        void addTopMessage(String groupId, String content, String type);

    }

}
