/*
 * Extends Response with a list of ArticleCardInfo entries in ArticleList; setArticleList stores
 * the caller's list without copying it, and getArticleList returns it as is.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.ArticleCardInfo;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class MyArticleListResponse extends Response {
	
	private List<ArticleCardInfo> ArticleList;

	public List<ArticleCardInfo> getArticleList() {
		return ArticleList;
	}

	public void setArticleList(List<ArticleCardInfo> articleList) {
		ArticleList = articleList;
	}
	

}
