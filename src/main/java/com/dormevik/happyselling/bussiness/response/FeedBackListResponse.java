/*
 * Exposes a list of Log entries through a getter only.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.Log;
import java.util.List;
import com.dormevik.happyselling.model.Response;

public class FeedBackListResponse extends Response {
    private List<Log> LogList;

    public List<Log> getLogList() {
        return LogList;
    }
}
