/*
 * Row kinds of the chat list. The ids run from 1 to 14 in declaration order, so getId() always
 * equals ordinal() + 1. The first ten alternate between received and transmit variants.
 */
package com.dormevik.happyselling.model;

/**
 * 聊天列表的行类型；ordinal 用作列表的 view type，getId() 为消息的行类型编号
 */
public enum ChattingRowType {
    DESCRIPTION_ROW_RECEIVED(1),
    DESCRIPTION_ROW_TRANSMIT(2),
    IMAGE_ROW_RECEIVED(3),
    IMAGE_ROW_TRANSMIT(4),
    FILE_ROW_RECEIVED(5),
    FILE_ROW_TRANSMIT(6),
    VOICE_ROW_RECEIVED(7),
    VOICE_ROW_TRANSMIT(8),
    LOCATION_ROW_RECEIVED(9),
    LOCATION_ROW_TRANSMIT(10),
    VOTE_ROW_RECEIVED(11),
    VOTE_ROW_TO(12),
    MEETING_ROW_RECEIVED(13),
    CHAT_INVITE_ROW_RECEIVED(14);

    private final int id;

    ChattingRowType(int id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }
}
