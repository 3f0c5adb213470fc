/*
 * A read-only topic with an Oid, a Title and a list of CommentBean entries, exposed only by
 * getters.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;
import java.util.List;

public class TopicBean extends Entity {
    private List<CommentBean> Comment;
    private String Oid;
    private String Title;

    /**
     * Hands out the held list itself, or null if none was set, so callers check for null before
     * iterating.
     */
    public List<CommentBean> getComment() {
        return Comment;
    }

    public String getOid() {
        return Oid;
    }

    public String getTitle() {
        return Title;
    }
}
