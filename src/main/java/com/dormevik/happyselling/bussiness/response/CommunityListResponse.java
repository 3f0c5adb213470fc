/*
 * Extends Response with a list of Community entries under Community.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.Community;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class CommunityListResponse extends Response {

    /**
     * The field and its element type share one name, and Java tells them apart by context.
     */
    private List<Community> Community;

    public List<Community> getCommunity() {
        return Community;
    }

    public void setCommunity(List<Community> Community) {
        this.Community = Community;
    }

}
