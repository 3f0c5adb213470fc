package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.ApplyModel;
import com.dormevik.happyselling.bussiness.model.MessageInfoBean;

import java.util.List;

public class GroupAlertContract {
    public interface Presenter extends BasePresenter {
        void requestApplyList();
        /**
         * The ids here are ints, unlike the string ids in most other contracts, while addInfoType
         * stays a string.
         */
        void agreeApply(int addInfoId,String addInfoType);
        /**
         * Group messages page by int pageNo, and all failures go to onError.
         */
        void requestGroupMsg(int infoId, int pageNo);
    }

    public interface View extends BaseView<GroupAlertContract.Presenter> {
        void onApplyList(List<ApplyModel> models);
        void onApplySuccess();
        void onError(String msg);

        void onGroupMsgList(List<MessageInfoBean> models);
    }
}
