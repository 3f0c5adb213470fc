/*
 * Extends Response with one BgImgUrl string.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.model.Response;

public class ChangeBjImgResponse extends Response {

    private String BgImgUrl;

    public String getBgImgUrl() {
        return BgImgUrl;
    }

    /**
     * Stores the string as given, null or empty included.
     */
    public void setBgImgUrl(String BgImgUrl) {
        this.BgImgUrl = BgImgUrl;
    }
}
