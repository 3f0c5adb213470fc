/*
 * Groups a comment on a work log: WorkLogOid names the log, Comment holds the text and ToUid holds
 * a user id. None of the three is checked or trimmed, so an empty comment passes through
 * unchanged.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 评论模型
 */

public class LogSendCommentRequest extends Request{
    private String WorkLogOid;
    private String Comment;
    private String ToUid;

    public String getWorkLogOid() {
        return WorkLogOid;
    }

    public void setWorkLogOid(String workLogOid) {
        WorkLogOid = workLogOid;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getToUid() {
        return ToUid;
    }

    public void setToUid(String toUid) {
        ToUid = toUid;
    }
}
