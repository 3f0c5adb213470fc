/*
 * Holds seven strings (Count, Headimg, First, Name, Oid, Pinyin, Simple) for one entry of the
 * sign-in customer list. Each string sits behind a plain getter and setter.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 签到选择客户列表数据
 *
 */
public class SignSelectGroupBean extends Entity {
    private String Count;
    private String Headimg;
    private String First;
    private String Name;
    private String Oid;
    private String Pinyin;
    private String Simple;


    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String headimg) {
        Headimg = headimg;
    }

    public String getFirst() {
        return First;
    }

    public void setFirst(String first) {
        First = first;
    }

    /**
     * Overrides the inherited name accessors so the name lives in this class's own Name field. A
     * call made through the parent type still reaches this value.
     */
    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String name) {
        Name = name;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getPinyin() {
        return Pinyin;
    }

    public void setPinyin(String pinyin) {
        Pinyin = pinyin;
    }

    public String getSimple() {
        return Simple;
    }

    public void setSimple(String simple) {
        Simple = simple;
    }
}
