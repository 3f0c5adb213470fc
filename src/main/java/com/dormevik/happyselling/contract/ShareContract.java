/*
 * Serves two reads, a Share fetched by url and a List of ShareFreind from requestShareList, which
 * takes no arguments; both report failure through the one onError callback.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Share;
import com.dormevik.happyselling.bussiness.model.ShareFreind;

import java.util.List;

public class ShareContract {

    public interface Presenter extends BasePresenter {

        /**
         * The detail is fetched by a String url and delivered to requestSuccess.
         */
        void requestData(String url);
        void requestShareList();

    }

    public interface View extends BaseView<ShareContract.Presenter> {

        void requestSuccess(Share share);
        void onShareList(List<ShareFreind> list);
        void onError(String error);

    }
}
