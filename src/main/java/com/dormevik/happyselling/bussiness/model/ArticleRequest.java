package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/** one content part of an article as sent: Type (0 text, 1 image, 2 video, 3 link json) and Content */
public class ArticleRequest extends Entity {

    private String Type;
    private String Content;

    public ArticleRequest(String type, String content) {
        Type = type;
        Content = content;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }
}
