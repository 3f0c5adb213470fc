package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.ChatRead;

import java.util.List;

public class ChatReadDataContract {

    public interface View extends BaseView<Presenter> {

        void onError(String error);

        void onSuccess(List<ChatRead> friends);

    }

    public interface Presenter extends BasePresenter {

        /**
         * Needs both the type and the msgID. Results arrive as a ChatRead list.
         */
        void queryReadData(String type, String msgID);

    }

}
