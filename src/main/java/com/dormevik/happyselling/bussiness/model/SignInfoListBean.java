/*
 * Describes one sign-in record in a list: id, time, customer, type, address, content, images, a
 * last-page flag and a coordinate pair. All are strings with plain accessors. Some fields are
 * declared after the methods that use them, which Java allows because field order does not limit
 * access from methods.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 签到动态列表数据
 *
 */
public class SignInfoListBean extends Entity {
    private String Oid;//签到记录ID
    private String Address;
    private String Bdate;//签到时间
    private String Custid;//客户ID
    private String CusName;//客户名称
    private String Type;//类型 0、手动签到，1、自动签到

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String bdate) {
        Bdate = bdate;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getImgList() {
        return ImgList;
    }

    public void setImgList(String imgList) {
        ImgList = imgList;
    }

    public String getIsLast() {
        return IsLast;
    }

    public void setIsLast(String isLast) {
        IsLast = isLast;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    private String Content;//签到内容
    private String ImgList;//图片
    /**
     * The last-page flag sits on each record rather than on the list, so a caller reads it from an
     * item, e.g. "1".equals(item.getIsLast()).
     */
    private String IsLast;//是否为最后一页，0为不是，1为是最后一页
    /**
     * Coordinates stay strings, and converting them is left to callers. Double.parseDouble, for
     * one, throws on null or non-numeric text.
     */
    private String Lat;//地址纬度
    private String Lng;//地址经度

    public String getLng() {
        return Lng;
    }

    public void setLng(String lng) {
        Lng = lng;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getCustid() {
        return Custid;
    }

    public void setCustid(String custid) {
        Custid = custid;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String cusName) {
        CusName = cusName;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

}
