/*
 * Request subclass holding text Content, a list of Img in Images, and three separate ids,
 * CommentOid, ArticleOid and CommunityOid. Nothing here requires any one of the ids to be set, and
 * nothing stops several from being set at once.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.bussiness.model.Img;
import com.dormevik.happyselling.model.Request;

import java.util.List;

public class ComplainRequest extends Request {

    private String CommentOid;

    private String ArticleOid;
    private String CommunityOid;
    private String Content;
    private List<Img> Images;

    public String getCommentOid() {
        return CommentOid;
    }

    public void setCommentOid(String commentOid) {
        CommentOid = commentOid;
    }

    public String getArticleOid() {
        return ArticleOid;
    }

    public void setArticleOid(String articleOid) {
        ArticleOid = articleOid;
    }

    public String getCommunityOid() {
        return CommunityOid;
    }

    public void setCommunityOid(String CommunityOid) {
        this.CommunityOid = CommunityOid;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public List<Img> getImages() {
        return Images;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list are seen
     * here.
     */
    public void setImages(List<Img> Images) {
        this.Images = Images;
    }

}
