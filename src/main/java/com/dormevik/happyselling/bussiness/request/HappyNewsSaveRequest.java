/*
 * A write-only body with Content text and a list of ImagesBean, each wrapping one Img string.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;
import java.util.ArrayList;

public class HappyNewsSaveRequest extends Request {
    private String Content;
    private ArrayList<ImagesBean> Images;

    public void setContent(String Content) {
        this.Content = Content;
    }

    /**
     * Takes an ArrayList, not a List, and stores the caller's list itself, so later additions to
     * it appear in this request.
     */
    public void setImages(ArrayList<ImagesBean> Images) {
        this.Images = Images;
    }

    public static class ImagesBean {
        private String Img;

        public void setImg(String Img) {
            this.Img = Img;
        }
    }
}
