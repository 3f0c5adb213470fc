/*
 * Generic serializable list item. An int itemType selects the row kind, and the item carries
 * either a header string or a T payload plus an isShowColose flag. Each constructor fills a
 * different subset of fields, and the fields it skips keep Java defaults, so itemType is 0 unless
 * it is passed or set.
 */
package com.dormevik.happyselling.bussiness.model;

import java.io.Serializable;

public class MultiItemEntity<T> implements Serializable {
    protected int itemType;
    public String header;
    public T mData;
    public boolean isShowColose;

    public MultiItemEntity(int itemType) {
        this.itemType = itemType;
    }
    public MultiItemEntity(int itemType, T data,boolean isShowColose) {
        this.itemType = itemType;
        this.mData=data;
        this.isShowColose=isShowColose;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public MultiItemEntity() {
    }

    public boolean isShowColose() {
        return isShowColose;
    }

    public void setShowColose(boolean showColose) {
        isShowColose = showColose;
    }

    public T getmData() {
        return mData;
    }

    public void setmData(T mData) {
        this.mData = mData;
    }

    /**
     * Header form. isHeader is stored in isShowColose because there is no separate header flag, so
     * isShowColose() later returns it, and itemType stays 0.
     */
    public MultiItemEntity(boolean isHeader, String header) {
        this.isShowColose=isHeader;
        this.header=header;
        this.mData=null;
    }
    public MultiItemEntity(T other) {
        this.isShowColose=false;
        this.header=null;
        this.mData = other;
    }

    public MultiItemEntity(int itemType, T other) {
        this.itemType = itemType;
        this.header=null;
        this.mData=other;
    }
}
