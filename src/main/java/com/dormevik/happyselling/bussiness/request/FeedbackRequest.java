/*
 * A write-only request body with Content and Img strings; Img holds text, not image bytes.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class FeedbackRequest extends Request {
    private String Content;
    private String Img;

    public void setContent(String value) {
        this.Content = value;
    }

    public void setImg(String value) {
        this.Img = value;
    }
}
