/*
 * Extends Response with a list of ApproveBean entries and a setter that can be chained.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.ApproveBean;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class ApproveResponse extends Response {

    /**
     * The field is named List, yet in type position List still means java.util.List.
     */
    private List<ApproveBean> List;

    public List<ApproveBean> getList() {
        return List;
    }

    public ApproveResponse setList(List<ApproveBean> List) {
        this.List = List;
        return this;
    }

}
