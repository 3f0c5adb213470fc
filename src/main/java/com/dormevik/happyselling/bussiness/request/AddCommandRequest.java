/*
 * Request subclass that carries the text values Uids and Content, each null until its setter runs.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class AddCommandRequest extends Request {

    private String Uids;
    private String Content;

    public String getUids() {
        return Uids;
    }

    /**
     * Returns this, so calls chain, as in new AddCommandRequest().setUids(a).setContent(b).
     */
    public AddCommandRequest setUids(String uids) {
        Uids = uids;
        return this;
    }

    public String getContent() {
        return Content;
    }

    public AddCommandRequest setContent(String content) {
        Content = content;
        return this;
    }

}
