/*
 * Extends Response with a list of Cards entries under the name Article.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.Cards;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class CardListResponse extends Response {

    private List<Cards> Article;

    public List<Cards> getArticle() {
        return Article;
    }

    /**
     * Keeps the list itself, not a copy.
     */
    public void setArticle(List<Cards> Article) {
        this.Article = Article;
    }

}
