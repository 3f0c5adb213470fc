/*
 * Holds one home-page system message as four strings (Bdate, Content, Ifdq, Type), each behind a
 * plain getter and setter.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 首页系统消息数据
 *
 */
public class SysMessageBean extends Entity {
    private String Bdate;
    private String Content;
    /**
     * Ifdq is a string here but an int in SystemMsg, so the two cannot share comparison code
     * without conversion.
     */
    private String Ifdq;
    private String Type;

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String bdate) {
        Bdate = bdate;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getIfdq() {
        return Ifdq;
    }

    public void setIfdq(String ifdq) {
        Ifdq = ifdq;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
