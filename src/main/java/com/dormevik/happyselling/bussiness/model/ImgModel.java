/*
 * Describes one image for display or upload: a default resource id, paths for a normal and a large
 * version, a local resource, a title, number and description, a temporary oid, an upload fileurl,
 * an ossImgCode and a delete flag. Unlike the other models it implements Serializable directly
 * instead of extending Entity. Setters return this so calls chain, for example new
 * ImgModel().setPicurl(p).setOid(id), and none of them validate input.
 */
package com.dormevik.happyselling.bussiness.model;

import java.io.Serializable;

public class ImgModel implements Serializable {

    /**
     * defultResImg is an int, so it reads as 0 unless set through the int constructor or
     * setDefultResImg.
     */
    private int defultResImg;
    private String picurl; // path
    /**
     * imgNum is kept as a String with no numeric checks.
     */
    private String imgNum;
    private String imgTitle;

    private String resImg; // 本地资源图片
    private String imgContent; //图片描述
    private String oid; // 当前未上传图片时的唯一标识

    private boolean showColse; // 对于编辑图片列表时，该值为ture，用户单击该空间，将删除该图。
    private String fileurl; //图片上传的fileurl
    private String ossImgCode;
    private String picurlBig; //图片地址 大图

    public String getPicurlBig() {
        return picurlBig;
    }

    public ImgModel setPicurlBig(String picurlBig) {
        this.picurlBig = picurlBig;
        return this;
    }



    public ImgModel() {

    }
    /**
     * Sets only the resource id; every String field stays null and showColse stays false.
     */
    public ImgModel(int defultResImg) {
        this.defultResImg = defultResImg;
    }
    /**
     * Stores image in picurl, not in picurlBig or fileurl, and leaves defultResImg at 0.
     */
    public ImgModel(String image, String imgTitle) {
        this.picurl = image;
        this.imgTitle = imgTitle;
    }
    public String getPicurl() {
        return picurl;
    }
    public ImgModel setPicurl(String picurl) {
        this.picurl = picurl;
        return this;
    }
    public String getFileurl() {
        return fileurl;
    }
    public ImgModel setFileurl(String fileurl) {
        this.fileurl = fileurl;
        return this;
    }

    public String getOid() {
        return oid;
    }

    public ImgModel setOid(String oid) {
        this.oid = oid;
        return this;
    }

    public String getImgNum() {
        return imgNum;
    }

    public ImgModel setImgNum(String imgNum) {
        this.imgNum = imgNum;
        return this;
    }

    public boolean isShowColse() {
        return showColse;
    }

    /**
     * Returns this after storing the flag, so it can sit in a setter chain like the others.
     */
    public ImgModel setShowColse(boolean showColse) {
        this.showColse = showColse;
        return this;
    }

    public String getImgTitle() {
        return imgTitle;
    }

    public ImgModel setImgTitle(String imgTitle) {
        this.imgTitle = imgTitle;
        return this;
    }

    public String getImgContent() {
        return imgContent;
    }

    public ImgModel setImgContent(String imgContent) {
        this.imgContent = imgContent;
        return this;
    }

    public String getResImg() {
        return resImg;
    }

    public ImgModel setResImg(String resImg) {
        this.resImg = resImg;
        return this;
    }

    public String getOssImgCode() {
        return ossImgCode;
    }

    public ImgModel setOssImgCode(String ossImgCode) {
        this.ossImgCode = ossImgCode;
        return this;
    }

    public int getDefultResImg() {
        return defultResImg;
    }

    public ImgModel setDefultResImg(int defultResImg) {
        this.defultResImg = defultResImg;
        return this;
    }

}
