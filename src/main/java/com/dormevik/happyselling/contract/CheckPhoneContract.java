/*
 * Links a phone-check screen to its presenter: getCode(phone) ends in codeSuccess or codeError,
 * and check(phone, code) ends in checkSuccess or checkError, and both successes carry no payload.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;

public class CheckPhoneContract {

    public interface View extends BaseView<CheckPhoneContract.Presenter>{
        void codeSuccess();
        void checkSuccess();
        void codeError(String error);
        void checkError(String error);
    }

    public interface Presenter extends BasePresenter{
        void getCode(String phone);
        void check(String phone, String code);
    }

}
