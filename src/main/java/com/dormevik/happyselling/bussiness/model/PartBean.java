/*
 * Holds one member of the user's department: an id, a nickname, a job title and three spelling
 * keys. Each private field passes through its getter and setter with no checks, so any field stays
 * null until it is set.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 个人资料-个人信息-我的部门数据
 *
 */
public class PartBean extends Entity {


    /**
     * The spelling fields are independent strings; nothing here derives them from Nickname, so
     * each must be set on its own.
     */
    private String EISPELL;//首拼
    private String EISPELL2;//全拼
    private String Nickname;//昵称
    private String ONE;//首字母
    private String Oid;//用户id
    private String Rightname;//职称

    public String getEISPELL() {
        return EISPELL;
    }

    public void setEISPELL(String EISPELL) {
        this.EISPELL = EISPELL;

    }

    public String getEISPELL2() {
        return EISPELL2;
    }

    public void setEISPELL2(String EISPELL2) {
        this.EISPELL2 = EISPELL2;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getONE() {
        return ONE;
    }

    public void setONE(String ONE) {
        this.ONE = ONE;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getRightname() {
        return Rightname;
    }

    public void setRightname(String rightname) {
        Rightname = rightname;
    }


}
