/*
 * Links a community alert list to its presenter: requestCommunityAlert pages by int page and
 * pageSize and returns CommunityAlertModel items through onCommunityAlertResult, or an error
 * through onError.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.CommunityAlertModel;

import java.util.List;

public class CommunityAlertContract {

    public interface View extends BaseView<Presenter> {

        void onError(String error);
        void onCommunityAlertResult(List<CommunityAlertModel> list);

    }

    public interface Presenter extends BasePresenter {

        void requestCommunityAlert(int page, int pageSize);

    }

}
