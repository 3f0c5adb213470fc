/*
 * Holds one entry of the Lianmai list in ChatVideoData: a LaLiuUrl, a Uid and an Order, all as
 * strings.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/*"LaLiuUrl":"",
        "Uid":"840481BE-FE7C-4621-BF5D-C4F1AE036244",
        “Order”:1*/
public class ChatLianMai extends Entity{
    private String LaLiuUrl;
    private String Uid;
    private String Order;

    public String getLaLiuUrl() {
        return LaLiuUrl;
    }

    public void setLaLiuUrl(String laLiuUrl) {
        LaLiuUrl = laLiuUrl;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    /**
     * Order is text although the sample shows a number, so sorting on it as a string puts "10"
     * before "2"; parse it first to order numerically.
     */
    public String getOrder() {
        return Order;
    }

    public void setOrder(String order) {
        Order = order;
    }
}
