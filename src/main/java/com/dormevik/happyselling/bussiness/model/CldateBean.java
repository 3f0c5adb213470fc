/*
 * Wraps a single Hdate string behind a getter and setter, with no parsing or checks.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class CldateBean extends Entity {
    private String Hdate; /*农历时间*/

    public String getHdate() {
        return Hdate;
    }

    public void setHdate(String hdate) {
        Hdate = hdate;
    }
}
