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
         * status is an int here, while oid stays a string.
         */
        void agreeApply(int status,String oid);
        /**
         * Group messages page by int page and showCount, and all failures go to onError.
         */
        void requestGroupMsg(int page, int showCount);
    }

    public interface View extends BaseView<GroupAlertContract.Presenter> {
        void onApplyList(List<ApplyModel> models);
        void onApplySuccess();
        void onError(String msg);

        void onGroupMsgList(List<MessageInfoBean> models);
    }
}
