/*
 * Read-only reply holding its text and the replier's name, which overrides Entity's getName.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class FriendCircleReply extends Entity {
    private String Content;
    private String Name;

    public String getContent() {
        return Content;
    }

    @Override
    public String getName() {
        return Name;
    }
}
