/*
 * Couples a template list view with a presenter that loads the list and submits a chosen template
 * as a TemplateRequest. Results come back through onTemplateList or selecttemplateSuccess, and
 * failures through onError.
 */
package com.dormevik.happyselling.contract;

import com.dormevik.happyselling.base.BasePresenter;
import com.dormevik.happyselling.base.BaseView;
import com.dormevik.happyselling.bussiness.model.TemplateBean;
import com.dormevik.happyselling.bussiness.request.TemplateRequest;

import java.util.List;

public class TemplateListContract {



    public interface View extends BaseView<Presenter> {

        void onTemplateList(List<TemplateBean> template);

        void onError(String error);

        void selecttemplateSuccess();

    }

    public interface Presenter extends BasePresenter {
        void requestListData();

        void selecttemplate(TemplateRequest request);

    }
}
