/*
 * Links a contacts screen to its presenter: requestOutSideUser answers through onOutsideUser and
 * requestAddressContact(oid) through onAddressContact, both with ContactUser lists, and either can
 * fail into error.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.ContactUser;

import java.util.List;

public class AddressContactContract {

    public interface View extends BaseView<Presenter> {

        void error(String error);

        void onOutsideUser(List<ContactUser> users);

        void onAddressContact(List<ContactUser> users);

    }

    public interface Presenter extends BasePresenter {

        void requestOutSideUser();

        void requestAddressContact(String oid);

    }

}
