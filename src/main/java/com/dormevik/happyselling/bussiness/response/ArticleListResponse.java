/*
 * Extends Response with a list of Article entries under liebiao.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.Article;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class ArticleListResponse extends Response{

    private List<Article> liebiao;

    public List<Article> getLiebiao() {
        return liebiao;
    }

    /**
     * Stores the list itself, and the getter returns that same object.
     */
    public void setLiebiao(List<Article> liebiao) {
        this.liebiao = liebiao;
    }

}
