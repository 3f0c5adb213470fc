/*
 * Wraps a list of TemplateBean objects under the field Template, with a getter and setter that
 * pass the list through uncopied.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.bussiness.model.TemplateBean;
import java.util.List;

public class TemplateListResponse extends Response {

    private List<TemplateBean> Template;

    public List<TemplateBean> getTemplate() {
        return Template;
    }

    public void setTemplate(List<TemplateBean> template) {
        this.Template = template;
    }
}
