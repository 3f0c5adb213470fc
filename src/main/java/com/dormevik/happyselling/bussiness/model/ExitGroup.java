/*
 * Carries a single IMGroupId string through a plain getter and setter.
 */
package com.dormevik.happyselling.bussiness.model;

public class ExitGroup {
    private String IMGroupId;

    public String getIMGroupId() {
        return IMGroupId;
    }

    public void setIMGroupId(String IMGroupId) {
        this.IMGroupId = IMGroupId;
    }
}
