/*
 * Links a company station screen to its presenter, which loads four sets of data: banners, share
 * data, a paged list and a title search. The View has a separate error and success callback named
 * for each set. The successes carry an Xikeweizhanlb list, a single shuju, a weizhan list and a
 * shaixuan list.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.Xikeweizhanlb;
import com.dormevik.happyselling.bussiness.model.shaixuan;
import com.dormevik.happyselling.bussiness.model.shuju;
import com.dormevik.happyselling.bussiness.model.weizhan;

import java.util.List;

public class CompanyStationContract {

    public interface View extends BaseView<Presenter> {

        void requestBannerError(String error);

        void requestBannerSuccess(List<Xikeweizhanlb> banners);

        void requestShareError(String error);

        /**
         * Share data arrives as one shuju object, not as a list like the other three.
         */
        void requestShareSuccess(shuju shares);

        void requestListError(String error);

        void requestListSuccess(List<weizhan> lists);

        void requestSearchError(String error);

        void requestSearchSuccess(List<shaixuan> shaixuans);

    }

    public interface Presenter extends BasePresenter {

        void requestBannerData();

        void requestShareData();

        /**
         * page, ShowCount and typewr are all Strings, while requestSearchData takes only a title.
         */
        void requestListData(String page, String ShowCount, String typewr);

        /**
         * Takes only a title, with no paging values, unlike requestListData.
         */
        void requestSearchData(String title);

    }

}
