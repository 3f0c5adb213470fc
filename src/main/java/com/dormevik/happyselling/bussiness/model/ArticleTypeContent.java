package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/** one part of a card article: Type, Content and a local icon resource */
public class ArticleTypeContent extends Entity {

    private String Type;
    private String Content;
    private int ResImg;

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

    public int getResImg() {
        return ResImg;
    }

    public void setResImg(int resImg) {
        this.ResImg = resImg;
    }
}
