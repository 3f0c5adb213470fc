package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.feiyonglx;
import com.dormevik.happyselling.bussiness.model.persons;

import java.util.List;

/**
 * Contract for loading selection data and submitting the four kinds of new application.
 */
public class NewApplyContract {
    public interface Presenter extends BasePresenter {

        void requestCoodinate();
        void requestCostApplyStyle();
        /**
         * Every parameter is a String, so a misordered argument compiles silently. Keep to the
         * declared order.
         */
        void requestNewTravel(String startTime,String endTime,String outWard,String transportation,String toLocation,String reason,String ccPerson,String agreePerson);
        void requestNewLeave(String reason,String content,String startDate,String endDate,String startTime,String endTime,String ccPerson,String agreePerson);
        /**
         * Unlike the other three submissions, this one has no ccPerson or agreePerson parameter.
         */
        void requestNewCoordinate(String applyType,String coordinateType,String client,String clientAddress,String sponsorPerson,String joinPerson,String content,String time,String reason,String costType,String money);
        void requestNewCost(String costType,String money,String leaveDate,String client,String address,String reason,String other,String ccPerson,String agreePerson);
    }

    public interface View extends BaseView<NewApplyContract.Presenter> {

        /**
         * Only this pair and the CostApplyStyle pair report lookup results. The four submissions
         * share NewApplySuccess and NewApplyError.
         */
        void CoodinateSuccess(List<persons> list);
        void CoodinateError(String error);

        void CostApplyStyleSuccess(List<feiyonglx> list);
        void CostApplyStyleError(String error);

        /**
         * Common to all four submission methods, so it does not say which kind of application was
         * created.
         */
        void NewApplySuccess(String code);
        void NewApplyError(String error);

    }
}
