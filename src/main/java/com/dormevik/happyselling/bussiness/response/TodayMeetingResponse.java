/*
 * Response wrapper for a list of NowList model objects; the accessors use the fully qualified
 * model type, which names the same class as the import.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.NowList;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class TodayMeetingResponse extends Response {
    private List<NowList> NowList;

    public List<com.dormevik.happyselling.bussiness.model.NowList> getNowList() {
        return NowList;
    }

    public void setNowList(List<com.dormevik.happyselling.bussiness.model.NowList> nowList) {
        NowList = nowList;
    }
}
