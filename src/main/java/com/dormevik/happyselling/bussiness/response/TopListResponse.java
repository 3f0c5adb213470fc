/*
 * Response wrapper for a list of TopMessage objects exposed as TopList; the setter stores the
 * reference directly, so later changes to that list show through the getter.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.TopMessage;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class TopListResponse extends Response {
    private List<TopMessage> TopList;

    public List<com.dormevik.happyselling.bussiness.model.TopMessage> getTopList() {
        return TopList;
    }

    public void setTopList(List<com.dormevik.happyselling.bussiness.model.TopMessage> topList) {
        TopList = topList;
    }
}
