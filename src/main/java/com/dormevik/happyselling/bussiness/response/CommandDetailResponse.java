/*
 * Extends Response with one DictateBean under dictate.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.DictateBean;
import com.dormevik.happyselling.model.Response;

public class CommandDetailResponse extends Response{

    private DictateBean dictate;

    public DictateBean getDictate() {
        return dictate;
    }

    /**
     * Returns this so calls can be chained, so new CommandDetailResponse().setDictate(d) yields
     * the response itself.
     */
    public CommandDetailResponse setDictate(DictateBean dictate) {
        this.dictate = dictate;
        return this;
    }

}
