/*
 * Extends Response with a list of weizhan entries under weizhan.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.weizhan;
import com.dormevik.happyselling.model.Response;

import java.util.List;

/**
 * 类的功能描述：公司介绍信息
 */
public class CompanyStationListResponse extends Response{

    /**
     * The field and its element type share the name weizhan, and Java tells them apart by context.
     */
    private List<weizhan> weizhan;

    public List<weizhan> getWeizhan() {
        return weizhan;
    }

    public void setWeizhan(List<weizhan> weizhan) {
        this.weizhan = weizhan;
    }
}
