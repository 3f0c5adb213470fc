/*
 * Pairs an Oid with a Template string on a Request. Both start null, and the setters store them
 * without checks.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class TemplateRequest extends Request {

    private String Oid;
    private String Template;

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
    }

    public String getTemplate() {
        return Template;
    }

    public void setTemplate(String Template) {
        this.Template = Template;
    }
}
