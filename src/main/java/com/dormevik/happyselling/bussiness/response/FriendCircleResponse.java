/*
 * Extends Response with a list of FriendCircle entries under CircleList.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.FriendCircle;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class FriendCircleResponse extends Response {

    private List<FriendCircle> CircleList;


    public List<FriendCircle> getCircleList() {
        return CircleList;
    }

    /**
     * The parameter differs from the field only by case, so the plain assignment reaches the field
     * without this.
     */
    public void setCircleList(List<FriendCircle> circleList) {
        CircleList = circleList;
    }

}
