package com.dormevik.happyselling.model;

import java.io.Serializable;

/**
 * Serializable vote summary with id, title and picture address as strings. It is also the payload
 * of the SendVote event, and each field stays null until set.
 */
public class Vote implements Serializable {
    private String id;
    private String title;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
