/*
 * Holds one ChatCode string for the video request, stored and returned through unchecked
 * accessors.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 云视频请求参数Request
 */
public class MeetOnLineRequest extends Request{

    private String ChatCode;

    public String getChatCode() {
        return ChatCode;
    }

    public void setChatCode(String chatCode) {
        ChatCode = chatCode;
    }
}
