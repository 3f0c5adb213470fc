/*
 * Builds the input for posting a dynamic entry: an Oid, text content and a list of Img entries.
 * Its setters return this, so calls can be chained, as in new
 * DynamicAddRequest().setOid(id).setContent(text).
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.bussiness.model.Img;
import com.dormevik.happyselling.model.Request;

import java.util.List;

/**
 * 添加动态信息请求模型
 */

public class DynamicAddRequest extends Request{
    private String Oid;

    private String Content;

    private List<Img> Images; //卡片图片信息列表

    public String getOid() {
        return Oid;
    }

    public DynamicAddRequest setOid(String oid) {
        Oid = oid;
        return this;
    }

    public String getContent() {
        return Content;
    }

    public DynamicAddRequest setContent(String content) {
        Content = content;
        return this;
    }

    public List<Img> getImages(){
        return Images;
    }

    /**
     * The list reference is kept as passed and null is allowed, so later edits to the caller's
     * list are visible here.
     */
    public DynamicAddRequest setImages(List<Img> images){
        Images = images;
        return this;
    }
}
