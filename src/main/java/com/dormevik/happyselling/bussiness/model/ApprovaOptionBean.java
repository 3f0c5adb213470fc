package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/** One option of a custom-approval choice field (parsed from the field's JSON option list). */
public class ApprovaOptionBean extends Entity {
    private String title;
    private boolean selete;

    public String getTitle() {
        return title;
    }

    public boolean isSelete() {
        return selete;
    }

    public void setSelete(boolean selete) {
        this.selete = selete;
    }
}
