/*
 * Extends Response with a list of Xikeweizhanlb entries under xikeweizhanlb, read back as the same
 * list.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.Xikeweizhanlb;
import com.dormevik.happyselling.model.Response;

import java.util.List;

/**
 * 类的功能描述：banner图片
 */
public class CompanyStationBannerResponse extends Response{

    private List<Xikeweizhanlb> xikeweizhanlb;

    public List<Xikeweizhanlb> getXikeweizhanlb() {
        return xikeweizhanlb;
    }

    /**
     * No copy is made and there is no null check, so an empty list stays empty.
     */
    public void setXikeweizhanlb(List<Xikeweizhanlb> xikeweizhanlb) {
        this.xikeweizhanlb = xikeweizhanlb;
    }

}
