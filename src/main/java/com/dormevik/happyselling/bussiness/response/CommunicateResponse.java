/*
 * Extends Response with a list of CommunicateBean entries under goutong.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.CommunicateBean;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class CommunicateResponse extends Response{

    private List<CommunicateBean> goutong;

    public List<CommunicateBean> getGoutong() {
        return goutong;
    }

    /**
     * Keeps the caller's list itself, and null is stored as given.
     */
    public void setGoutong(List<CommunicateBean> goutong) {
        this.goutong = goutong;
    }

}
