/*
 * Request subclass holding Oid with the paging values Page and ShowCount, all strings; every
 * setter returns this, so all three chain.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class CommentRequest extends Request {

    private String Oid;
    private String Page;
    private String ShowCount;

    public String getShowCount() {
        return ShowCount;
    }

    /**
     * For example, new CommentRequest().setOid(a).setPage("1").setShowCount("10") sets all three
     * fields in one expression.
     */
    public CommentRequest setShowCount(String showCount) {
        ShowCount = showCount;
        return this;
    }

    public String getPage() {
        return Page;
    }

    public CommentRequest setPage(String Page) {
        this.Page = Page;
        return this;
    }

    public String getOid() {
        return Oid;
    }

    public CommentRequest setOid(String Oid) {
        this.Oid = Oid;
        return this;
    }
}
