/*
 * Read-only topic entry with an image, a comment count, a Reader value, an id, a title and an
 * IsLast string.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class OldTopicBean extends Entity {
    private String Img;
    /**
     * Counts are strings, so any arithmetic or sorting on them needs parsing first.
     */
    private String CommentCount;
    private String IsLast;
    private String Oid;
    private String Reader;
    private String Title;

    public String getImg() {
        return Img;
    }

    public String getCommentCount() {
        return CommentCount;
    }

    public String getIsLast() {
        return IsLast;
    }

    public String getOid() {
        return Oid;
    }

    public String getReader() {
        return Reader;
    }

    public String getTitle() {
        return Title;
    }
}
