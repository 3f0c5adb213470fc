/*
 * Request subclass holding an Oid string, a Title and a list Content, both of the latter typed as
 * ArticleRequest.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.bussiness.model.ArticleRequest;
import com.dormevik.happyselling.model.Request;

import java.util.List;

public class ArticleEditRequest extends Request {

    private String Oid;
    private List<ArticleRequest> Content;
    private ArticleRequest Title;

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
    }

    public ArticleRequest getTitle() {
        return Title;
    }

    public void setTitle(ArticleRequest Title) {
        this.Title = Title;
    }

    public List<ArticleRequest> getContent() {
        return Content;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getContent.
     */
    public void setContent(List<ArticleRequest> Content) {
        this.Content = Content;
    }

}
