/*
 * Carries an Oid and the comment text. The setters return this, so both can be filled in one
 * chained expression, and neither value is checked.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 动态评论请求模型
 */

public class DynamicCommentRequest extends Request{
    private String Oid;
    private String Content;

    public String getOid() {
        return Oid;
    }

    public DynamicCommentRequest setOid(String oid) {
        Oid = oid;
        return this;
    }

    public String getContent() {
        return Content;
    }

    public DynamicCommentRequest setContent(String content) {
        Content = content;
        return this;
    }
}
