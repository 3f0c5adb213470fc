/*
 * Deserialized reply envelope. scode is a primitive int, so a reply without it leaves 0, which
 * callers see as neither success nor session expiry.
 */
package com.dormevik.happyselling.model;

import java.io.Serializable;

/**
 * Reply envelope: scode (200 = success, 802 = session expired) and remark.
 */
public class Response implements Serializable {
    private int scode;
    private String remark;

    public int getScode() {
        return scode;
    }

    public void setScode(int scode) {
        this.scode = scode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
