/*
 * Adds or saves a link from a LinkEditRequest. The view gets a bare signal for each success and
 * one error callback for both.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.request.LinkEditRequest;

public class LinkEditContarct {
    public interface Presenter extends BasePresenter {
        void addEditLink(LinkEditRequest request);

        void saveLink(LinkEditRequest request);
    }

    public interface View extends BaseView<Presenter> {

        void editSuccess();

        void saveSuccess();

        void editError(String msg);
    }
}
