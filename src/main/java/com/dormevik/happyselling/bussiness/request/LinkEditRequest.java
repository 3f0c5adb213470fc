/*
 * Pairs an Oid with a LinkEditDataBean holding the edited content. The bean reference is stored as
 * passed, so later changes to that object are seen through getData.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.bussiness.model.LinkEditDataBean;
import com.dormevik.happyselling.model.Request;

/**
 * 就业修改请求模型
 */
public class LinkEditRequest extends Request{

  private String Oid;
  private LinkEditDataBean Data;

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
    }

    public LinkEditDataBean getData() {
        return Data;
    }

    public void setData(LinkEditDataBean Data) {
        this.Data = Data;
    }
}
