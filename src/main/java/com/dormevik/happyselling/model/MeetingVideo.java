/*
 * Read-only serializable video details. None of the three strings has a setter, so they get values
 * only through deserialization or reflection.
 */
package com.dormevik.happyselling.model;

import java.io.Serializable;

public class MeetingVideo implements Serializable {
    private String videoUrl;
    private String thumbUrl;
    private String duration;

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getDuration() {
        return duration;
    }
}
