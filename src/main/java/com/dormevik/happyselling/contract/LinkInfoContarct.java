/*
 * Lists links for an oid, deletes a link by id and passes a JSON string to LinkSoft. Each success
 * is reported to the view, and failures go through one shared onError.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.response.LinkListResponse;

public class LinkInfoContarct {
    public interface Presenter extends BasePresenter {
        /**
         * No page number is passed.
         */
        void getLinkList(String oid,boolean show);

        void LinkDelete(String id);

        /**
         * The payload arrives already serialized as JSON.
         */
        void LinkSoft(String json);


    }

    public interface View extends BaseView<Presenter> {
        void onLinkDeleteSuccess();

        void onLinkSoftSuccess();

        void onError(String msg);

        void onLinkList(LinkListResponse list);
    }

}
