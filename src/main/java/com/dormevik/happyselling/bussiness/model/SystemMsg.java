/*
 * Holds a system message's content, enabled flag, effective time and expired flag behind plain
 * accessors.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 系统消息
 *
 */
public class SystemMsg extends Entity {
    private String Content;//消息内容
    private String QiYOng;//是否启用
    private String Bdate;//生效时间
    /**
     * An int, so a message whose flag was never set reads as 0. QiYOng, by contrast, is a string
     * and stays null until set.
     */
    private int Ifdq;//是否过期

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getQiYOng() {
        return QiYOng;
    }

    public void setQiYOng(String qiYOng) {
        QiYOng = qiYOng;
    }

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String bdate) {
        Bdate = bdate;
    }

    public int getIfdq() {
        return Ifdq;
    }

    public void setIfdq(int ifdq) {
        Ifdq = ifdq;
    }
}
