/*
 * Extends Response with a single Cards object, held under the name Article.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.Cards;
import com.dormevik.happyselling.model.Response;

public class ArticleResponse extends Response{

    private Cards Article;

    public Cards getArticle() {
        return Article;
    }

    /**
     * Null is stored as given.
     */
    public void setArticle(Cards Article) {
        this.Article = Article;
    }
}
