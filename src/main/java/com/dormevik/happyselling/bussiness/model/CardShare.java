/*
 * Holds three strings, Title, lj and fx, behind plain accessors; the sample record above shows all
 * three arriving as empty strings, so an empty value is normal input.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/*{
    "Title": "",
    "lj":"",
    "fx":""
} */

public class CardShare extends Entity {
    private String Title;
    private String lj;
    private String fx;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getLj() {
        return lj;
    }

    public void setLj(String lj) {
        this.lj = lj;
    }

    public String getFx() {
        return fx;
    }

    public void setFx(String fx) {
        this.fx = fx;
    }
}
