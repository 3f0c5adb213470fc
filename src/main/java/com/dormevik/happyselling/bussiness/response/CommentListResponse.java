/*
 * Extends Response with a list of Comment entries under Comment.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.Comment;
import com.dormevik.happyselling.model.Response;

import java.util.List;

/**
 * 类的功能描述：评论列表
 */
public class CommentListResponse extends Response{

    /**
     * The field and its element type share the name Comment, and Java tells them apart by context.
     */
    private List<Comment> Comment;

    public List<Comment> getComment() {
        return Comment;
    }

    public void setComment(List<Comment> Comment) {
        this.Comment = Comment;
    }

}
