/*
 * Response wrapper that carries one StartLive object in its Live field, read and written through a
 * plain getter and setter.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.StartLive;
import com.dormevik.happyselling.model.Response;

public class StartLiveResponse extends Response {
    private StartLive Live;


    public StartLive getLive() {
        return Live;
    }

    public void setLive(StartLive live) {
        Live = live;
    }
}
