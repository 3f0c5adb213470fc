/*
 * Loads the JoinPerson members of a room by roomid and saves Uids under an Oid, both as Strings;
 * each request has its own success and error callback pair on the view.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.JoinPerson;

import java.util.List;

public class SelectReceiverContract {

    public interface Presenter extends BasePresenter {

        void requestMemberList(String roomid);
        void requestSave(String Oid,String Uids);

    }

    public interface View extends BaseView<SelectReceiverContract.Presenter> {

        void requestMemberSuccess(List<JoinPerson> list);
        void requestMemberError(String error);

        void requestSaveSuccess(String msg);
        void requestSaveError(String error);

    }
}
