/*
 * Response wrapper carrying a list of SendList model objects; the accessors store and return the
 * list reference itself, with no copy or null check.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.SendList;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class SummaryResponse extends Response {
    private List<SendList> SendList;

    public List<com.dormevik.happyselling.bussiness.model.SendList> getSendList() {
        return SendList;
    }

    public void setSendList(List<com.dormevik.happyselling.bussiness.model.SendList> sendList) {
        SendList = sendList;
    }
}
