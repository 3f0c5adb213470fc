/*
 * Holds one progress step of an application as three strings: bdate, spcontent and LC. The date is
 * kept as raw text, so ordering steps by time needs parsing first; comparing strings only works if
 * every value shares one fixed-width format.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class ApplyProgress extends Entity {

    private String bdate;
    private String spcontent;
    private String LC;

    public String getBdate() {
        return bdate;
    }

    public void setBdate(String bdate) {
        this.bdate = bdate;
    }

    public String getSpcontent() {
        return spcontent;
    }

    public void setSpcontent(String spcontent) {
        this.spcontent = spcontent;
    }

    public String getLC() {
        return LC;
    }

    public void setLC(String LC) {
        this.LC = LC;
    }
}
