/*
 * Links an approval list screen to its presenter. Both requests take the same paged ShowCount,
 * LastOid and Style Strings, and the View has waiting and completed pairs that each carry an Apply
 * list.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Apply;

import java.util.List;

public class ApprovalContract {

    public interface View extends BaseView<Presenter> {

        void ApprovalWaitError(String message);
        void ApprovalWaitSuccess(List<Apply> result);
        void ApprovalCompleteError(String message);
        void ApprovalCompleteSuccess(List<Apply> result);

    }

    public interface Presenter extends BasePresenter {

        /**
         * Neither request is tied to a callback pair by the interface, so which pair answers which
         * request is up to the presenter.
         */
        void requestApproval(String ShowCount,String LastOid,String Style);
        void requestApproval1(String ShowCount,String LastOid,String Style);

    }
}
