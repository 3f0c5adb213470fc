/*
 * Drives a cloud-disk screen: an index load, a paged dynamics listing, a paged keyword search and
 * file deletion, each reported to the view.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.CloudDiskIndexBean;
import com.dormevik.happyselling.bussiness.model.YunFilesBean;
import com.dormevik.happyselling.bussiness.response.CloudDynamicsResponse;

import java.util.List;

public class EnterpriseCloudDiskContract {
    public interface Presenter extends BasePresenter {
        void requestIndex();

        /**
         * Dynamics listing and keyword search take the same Page and PageSize strings.
         */
        void requestDynamics(String Page, String PageSize);

        /**
         * Search results arrive whole as a CloudDynamicsResponse, while plain listing delivers
         * only a YunFilesBean list.
         */
        void requestDynamicSearch(String Page, String PageSize, String Search);

        /**
         * Deletion reports a message string on success.
         */
        void requestDeleteFile(String fileId);
    }

    public interface View extends BaseView<EnterpriseCloudDiskContract.Presenter> {
        void requestRequestIndex(CloudDiskIndexBean data);

        void requestDynamicsSuccess(List<YunFilesBean> data);

        void requestFileSearchSuccess(CloudDynamicsResponse data);

        /**
         * This is the view's only failure callback.
         */
        void requestError(String msg);

        void requestDeleteFileSuccess(String msg);
    }
}
