/*
 * Pairs a presenter that deletes a file by id with a view that receives either a success message
 * or an error message.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;

public class FileInformationContract {
    public interface Presenter extends BasePresenter {
        void requestDeleteFile(String fileId);
    }

    public interface View extends BaseView<FileInformationContract.Presenter> {
        void requestDeleteSuccess(String msg);
        void requestError(String msg);
    }
}
