/*
 * Links an application-detail screen to its presenter for four kinds of application. Each request
 * takes only an applyId, and the View has a separate success and error callback for each kind,
 * with each error carrying a message String.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.chuchaisq;
import com.dormevik.happyselling.bussiness.model.feiyongsq;
import com.dormevik.happyselling.bussiness.model.peihesq;
import com.dormevik.happyselling.bussiness.model.qingjiasq;

public class ApplyDetailContract {

    public interface View extends BaseView<Presenter> {

        /**
         * Each success callback takes a different model type (chuchaisq, qingjiasq, feiyongsq,
         * peihesq), so the compiler will not let a presenter pass one kind of detail to another
         * kind's callback.
         */
        void ApplyDetailSuccess(chuchaisq chuchaisq);
        void ApplyDetailError(String message);
        void LeaveApplySuccess(qingjiasq qingjiasq);
        void LeaveApplyError(String message);
        void CostApplySuccess(feiyongsq feiyongsq);
        void CostApplyError(String message);
        void CoordinteApplySuccess(peihesq peihesq);
        void CoordinteApplyError(String message);

    }

    public interface Presenter extends BasePresenter {

        void requestApplyDetail(String applyId);
        void requestLeaveApplyDetail(String applyId);
        void requestCostApplyDetail(String applyId);
        void requestCoordinteApplyDetail(String applyId);

    }
}
