/*
 * Links an address-book screen to its presenter: requestAddressList takes no arguments and answers
 * with an AddressBookResult through onAddressList, or with an error string through onError.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.AddressBookResult;

public class AddressListContract {

    public interface View extends BaseView<Presenter> {

        void onError(String error);

        void onAddressList(AddressBookResult result);

    }

    public interface Presenter extends BasePresenter {

        void requestAddressList();

    }

}
