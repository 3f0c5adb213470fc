/*
 * Links an attendance screen to its presenter: requestAttend takes an id and a type String and
 * answers with a MemberBean list through requestAttendSuccess, or with a message through
 * requestAttendError.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.MemberBean;

import java.util.List;

public class AttendContract {

    public interface View extends BaseView<Presenter>{

        void requestAttendSuccess(List<MemberBean> attend);
        void requestAttendError(String message);

    }

    public interface Presenter extends BasePresenter{

        void requestAttend(String id,String type);

    }

}
