/*
 * Request subclass holding Oid, keyword and pagecount as strings, each set through a void setter.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class ArticleListRequest extends Request {

    private String Oid;
    private String keyword;
    private String pagecount;

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getPagecount() {
        return pagecount;
    }

    /**
     * pagecount is a string, so any number must be passed as text.
     */
    public void setPagecount(String pagecount) {
        this.pagecount = pagecount;
    }
}
