/*
 * Links an approval-edit screen to its presenter. Two lookups take an id and answer with an
 * ApproveResponse through getSuccess or getDetailSuccess, with getError for failures, and
 * approvaladd sends a request String that ends in saveSuccess or saveError.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.response.ApproveResponse;

public class ApprovalEditContract {

    public interface View extends BaseView<Presenter> {
        void getError(String error);
        void getSuccess(ApproveResponse result);
        void getDetailSuccess(ApproveResponse result);
        void saveError(String error);
        void saveSuccess();
    }

    public interface Presenter extends BasePresenter {
        void approvalaGet(String id);//总经理或者管理员审批总经理审批
        void approvaladd(String request);//本人
        void approvalaAddGet(String id);//查看审批详情
    }
}
