package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.SendList;
import com.dormevik.happyselling.bussiness.model.liebiao;

import java.util.List;

/**
 * Contract for a paged summary list and a regular-meeting list for one application.
 */
public class RegularMeetingContract {

    public interface Presenter extends BasePresenter {

        /**
         * Page and ShowCount are positional Strings.
         */
        void requestSummary(String Page, String ShowCount);
        void requestRegular(String applyId);

    }

    public interface View extends BaseView<RegularMeetingContract.Presenter> {
        void requestSummarySuccess(List<SendList> sendLists);
        void requestRegularSuccess(List<liebiao> liebiaos);
        /**
         * Each request has its own error callback, so the two lists fail independently.
         */
        void requestSummaryError(String error);
        void requestRegularError(String error);

    }
}
