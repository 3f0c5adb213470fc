/*
 * Carries Oids as one String, so several ids have to arrive already combined into a single value.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 就业卡片删除请求模型
 */
public class LinkSoftRequest extends Request{

    private String Oids;

    public String getOids() {
        return Oids;
    }

    public void setOids(String oids) {
        Oids = oids;
    }
}
