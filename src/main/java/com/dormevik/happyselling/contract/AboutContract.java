/*
 * Declares how an about screen and its presenter talk: requestUpdate and downLoadUpdateFile go
 * out, and the View hears back with an Update, a no-update notice, progress, the downloaded File
 * or an error.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Update;

import java.io.File;

public class AboutContract {

    public interface View extends BaseView<Presenter> {

        void onError(String error);

        void onRequestUpdateSuccess(Update update);

        void onNoUpdate();

        /**
         * Progress is a float whose scale is set by whichever presenter reports it.
         */
        void inProgress(float progress);

        void onDownLoadFinish(File file);

    }

    public interface Presenter extends BasePresenter {

        void requestUpdate();

        void downLoadUpdateFile(String url, String versionName);

    }

}
