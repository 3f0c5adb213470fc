/*
 * Extends Response with one ChatVideoData object under Data.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.ChatVideoData;
import com.dormevik.happyselling.model.Response;

public class ChatVideoDataResponse extends Response {

    private ChatVideoData Data;

    public ChatVideoData getData() {
        return Data;
    }

    /**
     * Stores the object itself, and getData returns it, or null if it is unset.
     */
    public void setData(ChatVideoData Data) {
        this.Data = Data;
    }

}
