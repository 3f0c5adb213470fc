package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;

public class ApplyMeetingContract {
    public interface Presenter extends BasePresenter{

        /**
         * Takes the meeting's Oid and the content. Success carries no payload.
         */
        void requestApplyMeeting(String Oid,String content);

    }

    public interface View extends BaseView<Presenter>{

        void requestApplySuccess();

        void requestApplyError(String error);

    }
}
