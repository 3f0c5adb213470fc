/*
 * Loads two lookup lists, persons through requestCoodinate and feiyonglx through
 * requestCostApplyStyle, and submits four kinds of application through the requestNew methods, all
 * taking only Strings. The four submissions share NewApplySuccess and NewApplyError, so those
 * callbacks do not say which form was sent.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.feiyonglx;
import com.dormevik.happyselling.bussiness.model.persons;

import java.util.List;

public class NewApplyContract {
    public interface Presenter extends BasePresenter {

        void requestCoodinate();
        void requestCostApplyStyle();
        /**
         * csAccountOids, csAccountNames and spAccountOid appear in this order in all four submit
         * methods: as the last three arguments in travel and leave, and followed by one more date
         * String in coordinate and cost.
         */
        void requestNewTravel(String cAddress,String beginDate,String endDate,String cDays,String cEvent,String csAccountOids,String csAccountNames,String spAccountOid);
        void requestNewLeave(String qType,String beginDate,String endDate,String qDays,String qReason,String csAccountOids,String csAccountNames,String spAccountOid);
        void requestNewCoordinate(String pReason,String pTarget,String pAccountOids,String pAccountNames,String pEvent,String wcDate,String descr,String csAccountOids,String csAccountNames,String spAccountOid,String KSDate);
        void requestNewCost(String typeOid,String sqEvent,String sqAmount,String syDate,String descr,String csAccountOids,String csAccountNames,String spAccountOid,String EndDate);
    }

    public interface View extends BaseView<NewApplyContract.Presenter> {

        void CoodinateSuccess(List<persons> list);
        void CoodinateError(String error);

        void CostApplyStyleSuccess(List<feiyonglx> list);
        void CostApplyStyleError(String error);

        void NewApplySuccess(String msg);
        void NewApplyError(String error);

    }
}
