/*
 * Holds a sign record with a Type, a Cid, free text, an address, coordinates as Lat and Lng
 * strings, and a list of image entries that each wrap one Img string. Every scalar is a string, so
 * any number formatting of the coordinates is the caller's job.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;
import java.util.List;

/** sign/save body */
public class SignRequest extends Request {

    private String Type;
    private String Cid;
    private String Content;
    private String Address;
    /**
     * Latitude and longitude are kept as text, and no parsing or range check happens here.
     */
    private String Lat;
    private String Lng;
    private List<ImagesBean> Images;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public String getCid() {
        return Cid;
    }

    public void setCid(String cid) {
        this.Cid = cid;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        this.Lat = lat;
    }

    public String getLng() {
        return Lng;
    }

    public void setLng(String lng) {
        this.Lng = lng;
    }

    public List<ImagesBean> getImages() {
        return Images;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setImages(List<ImagesBean> images) {
        this.Images = images;
    }

    public static class ImagesBean implements java.io.Serializable {
        private String Img;

        public String getImg() {
            return Img;
        }

        public void setImg(String img) {
            this.Img = img;
        }
    }
}
