/*
 * Links a community screen to a presenter with one request that takes no arguments,
 * requestCommunityAlertList, and to a View whose only declared callback is onError.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;

public class CommunityContract {

    public interface View extends BaseView<Presenter> {

        void onError(String error);

    }

    public interface Presenter extends BasePresenter {

        void requestCommunityAlertList();

    }

}
