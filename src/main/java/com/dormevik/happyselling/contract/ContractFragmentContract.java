package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.daofang;

import java.util.List;

/**
 * Pairs the presenter that loads daofang records with its view; LastOid and ShowCount are passed as
 * strings.
 */
public class ContractFragmentContract {
    public interface Presenter extends BasePresenter {
       void requestListData(String LastOid,String ShowCount);

    }

    public interface View extends BaseView<ContractFragmentContract.Presenter> {
       void requestListSuccess(List<daofang> listData);
       void requestListError(String msg);
    }
}
