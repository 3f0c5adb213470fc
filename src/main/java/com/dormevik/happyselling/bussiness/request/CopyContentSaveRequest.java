/*
 * Request subclass holding Oid, Articles and Links, each a single string.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class CopyContentSaveRequest extends Request {

    private String Oid;
    private String Articles;
    private String Links;

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getArticles() {
        return Articles;
    }

    /**
     * Articles and Links are each one string; this class does not split or validate them.
     */
    public void setArticles(String articles) {
        Articles = articles;
    }

    public String getLinks() {
        return Links;
    }

    public void setLinks(String links) {
        Links = links;
    }
}
