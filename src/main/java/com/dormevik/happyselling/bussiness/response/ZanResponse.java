/*
 * Response wrapper holding a list of FriendCircleZan entries under Zan, stored and returned by
 * reference.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.FriendCircleZan;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class ZanResponse extends Response {
    private List<FriendCircleZan> Zan;

    public List<FriendCircleZan> getZan() {
        return Zan;
    }

    public void setZan(List<FriendCircleZan> zan) {
        Zan = zan;
    }
}
