/*
 * Pairs a type string with a list of DictateBean.UsersBean. Both setters return this, so an
 * instance can be built in one expression such as new EventBusBean().setType(t).setList(l).
 */
package com.dormevik.happyselling.bussiness.model;

import java.util.List;

public class EventBusBean {
    private String type;
    private List<DictateBean.UsersBean> list;

    public List<DictateBean.UsersBean> getList() {
        return list;
    }

    public EventBusBean setList(List<DictateBean.UsersBean> list) {
        this.list = list;
        return this;
    }

    public String getType() {
        return type;
    }

    public EventBusBean setType(String type) {
        this.type = type;
        return this;
    }
}
