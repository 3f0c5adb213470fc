/*
 * Three strings for a friend-circle reply: FCOid, HFOid and Content. This class does not require
 * any of them, so an unset field stays null. The accessors neither trim nor validate.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 朋友圈点赞或评论请求模型
 */

public class FriendCircleReplyRequest extends Request {
    private String FCOid;
    private String HFOid;
    private String Content;

    public String getFCOid() {
        return FCOid;
    }

    public void setFCOid(String FCOid) {
        this.FCOid = FCOid;
    }

    public String getHFOid() {
        return HFOid;
    }

    public void setHFOid(String HFOid) {
        this.HFOid = HFOid;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
