/*
 * Order list entry with an id, content, publisher Uid, name and avatar, a date, Count, MemberImgs,
 * FirstC, Close, Complete and Status, all strings. The setters for FirstC, MemberImgs, Count and
 * Bdate return this, while the rest return void, so a chain must end at the first void setter.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 订单列表数据实体
 */
public class Order extends Entity {
    private String Oid; //ID
    private String Content; //内容
    private String Uid; //发布者
    private String Name; //发布者名称
    private String Headimg; //头像
    private String Bdate;//发布时间
    private String Count;
    private String MemberImgs;
    private String FirstC;
    /**
     * Close and Complete are strings, not booleans. Nothing here converts them, so callers decide
     * which text counts as set.
     */
    private String Close;//点击查看全文
    private String Complete;//查看详情之后进入
    private String Status;
    
    public String getFirstC() {
        return FirstC;
    }

    /**
     * Returning this lets new Order().setFirstC(c).setCount(n).setBdate(d) build a row in one
     * expression. setOid and the setters after it cannot join that chain.
     */
    public Order setFirstC(String firstC) {
        FirstC = firstC;
        return this;
    }

    public String getMemberImgs() {
        return MemberImgs;
    }

    public Order setMemberImgs(String memberImgs) {
        MemberImgs = memberImgs;
        return this;
    }

    public String getCount() {
        return Count;
    }

    public Order setCount(String count) {
        Count = count;
        return this;
    }

    public String getBdate() {
        return Bdate;
    }

    public Order setBdate(String bdate) {
        Bdate = bdate;
        return this;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String Uid) {
        this.Uid = Uid;
    }

    /**
     * Overrides Entity's name accessors so that callers typed as Entity get the publisher name
     * held here.
     */
    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String Name) {
        this.Name = Name;
    }

    public String getHeadimg() {
        return Headimg;
    }

    public void setHeadimg(String Headimg) {
        this.Headimg = Headimg;
    }
    public String getClose() {
        return Close;
    }

    public void setClose(String Close) {
        this.Close = Close;
    }
    public String getComplete() {
        return Complete;
    }

    public void setComplete(String Complete) {
        this.Complete = Complete;
    }
    
    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }
}
