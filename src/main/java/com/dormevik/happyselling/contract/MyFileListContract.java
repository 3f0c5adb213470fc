/*
 * Declares list, delete and add operations on YunFilesBean files, each with its own view success
 * callback, and one shared requestError for failures.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.YunFilesBean;
import com.dormevik.happyselling.bussiness.request.CheckSizeRequest;
import com.dormevik.happyselling.bussiness.response.YunFileResponse;

import java.util.List;

public class MyFileListContract {

    public interface Presenter extends BasePresenter {
        /**
         * Page and PageSize, then Order, Folder and Status, are ints with no names at the call
         * site, so swapping any two of them still compiles.
         */
        void requestListData(int Page, int PageSize, String Search, int Order, int Folder, int Status, boolean onRefresh, String type);
        void deleteFileData(List<YunFilesBean> files);
        void addFileList(CheckSizeRequest request);
    }

    public interface View extends BaseView<MyFileListContract.Presenter> {
        void  requestListSuccess(YunFileResponse response,boolean status);
        void requestError(String error);

        void deleteFiledSuccess(List<YunFilesBean> files);

        void addFileListSuccess();
    }
}
