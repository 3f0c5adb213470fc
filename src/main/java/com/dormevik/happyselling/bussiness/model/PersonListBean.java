/*
 * Describes one team member for a list: department, avatar, nickname, title, id, spelling keys, an
 * online flag, a login value and a selection flag. It holds the same spelling, nickname, id and
 * title fields as PartBean, plus extra ones. Every accessor stores and returns its value
 * unchanged.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 个人资料-个人信息-我的团队数据
 *
 */
public class PersonListBean extends Entity {
    private String BMName;//所在部门
    private String EISPELL;//首拼
    private String EISPELL2;//全拼
    private String Headimg;//头像
    private String Nickname;//昵称
    private String ONE;//首字母
    private String Oid;//用户id
    private String Rightname;//职称
    /**
     * Its accessor pair is isLine()/setLine(), so bean tools see a property named line. It
     * defaults to false.
     */
    private boolean isLine;
    private String Imlogin;
    /**
     * Public and without accessors, so callers read and flip it directly. It starts false on every
     * new instance and affects no other field here.
     */
    public boolean isCheck=false;

    public String getBMName() {
        return BMName;
    }

    public void setBMName(String BMName) {
        this.BMName = BMName;
    }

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

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String headimg) {
        Headimg = headimg;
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

    public boolean isLine() {
        return isLine;
    }

    public void setLine(boolean line) {
        isLine = line;
    }

    public String getImlogin() {
        return Imlogin;
    }

    public void setImlogin(String imlogin) {
        Imlogin = imlogin;
    }
}
