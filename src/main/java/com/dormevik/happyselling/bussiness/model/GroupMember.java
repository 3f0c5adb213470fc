/*
 * Carries just a Headimg string with plain accessors; Group keeps a list of these in Members.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class GroupMember extends Entity {

    private String Headimg;

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String headimg) {
        Headimg = headimg;
    }
}
