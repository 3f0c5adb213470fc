/*
 * Wraps the whole rename in one ReNameRequest object, so the presenter takes a single argument;
 * the view gets onSuccess with a message String or onError.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.request.ReNameRequest;

public class ReNameContract {
    public interface Presenter extends BasePresenter {
        void rename(ReNameRequest request);
    }

    public interface View extends BaseView<Presenter> {
        void onSuccess(String msg);
        void onError(String error);
    }
}
