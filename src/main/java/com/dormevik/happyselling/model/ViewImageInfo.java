/*
 * Immutable pair of a message's local id and its picture address. Both are fixed at construction,
 * and null values pass through without checks.
 */
package com.dormevik.happyselling.model;

/**
 * 聊天中一张图片消息的查看信息：消息 id 与图片地址（本地文件优先）
 */
public class ViewImageInfo {
    private final String msgLocalId;
    private final String picUrl;

    public ViewImageInfo(String msgLocalId, String picUrl) {
        this.msgLocalId = msgLocalId;
        this.picUrl = picUrl;
    }

    public String getMsgLocalId() {
        return msgLocalId;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
