/*
 * Carries a user id, a display name and a Headimg string, each behind a plain getter and setter.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 个人信息-头像接口返回数据
 *
 */
public class PersonBean extends Entity {
    private String Oid;//用户id
    private String Name;//昵称
    private String Headimg;



    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    /**
     * Overrides the inherited name accessors so the name is read from and written to this class's
     * own Name field.
     */
    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String name) {

        Name = name;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String headimg) {
        Headimg = headimg;
    }



}
