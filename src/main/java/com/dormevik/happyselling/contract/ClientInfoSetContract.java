/*
 * Links a client-info settings screen to its presenter: changeStatus sends a teamGroupId with a
 * status String and ends in onChangeSuccess or onError, while onRequesDataSuccess receives a
 * FenZhi list.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.FenZhi;

import java.util.List;

public class ClientInfoSetContract {

    public interface View extends BaseView<Presenter> {

        void onRequesDataSuccess(List<FenZhi> fenZhiList);
        void onError(String message);
        void onChangeSuccess();

    }

    public interface Presenter extends BasePresenter {

        void changeStatus(String teamGroupId, String status);
    }

}
