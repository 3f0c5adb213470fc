/*
 * Groups one ArticleTypeContent title and a list of ArticleTypeContent entries under a single Oid.
 * It also carries a selection flag that starts false and changes only through setSelected.
 */
package com.dormevik.happyselling.bussiness.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so every ArticleTypeContent stored here must also be serializable for the bean to
 * be written.
 */
public class ArticleCardBean implements Serializable {
        private String Oid;
        private ArticleTypeContent Title;
        private List<ArticleTypeContent> Content;
        private boolean isSelected;

    /**
     * The isSelected and setSelected pair follows the boolean bean pattern, so tools that rely on
     * bean naming see a property called selected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
    }

    public ArticleTypeContent getTitle() {
        return Title;
    }

    public void setTitle(ArticleTypeContent title) {
        Title = title;
    }

    public List<ArticleTypeContent> getContent() {
        return Content;
    }

    public void setContent(List<ArticleTypeContent> content) {
        Content = content;
    }
}
