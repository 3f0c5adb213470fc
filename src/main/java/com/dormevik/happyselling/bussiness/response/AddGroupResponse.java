/*
 * Extends Response with a list of typewr entries.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.typewr;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class AddGroupResponse extends Response{

    /**
     * The field shares its name with its element type, and Java tells them apart by context.
     */
    private List<typewr> typewr;

    public List<typewr> getTypewr() {
        return typewr;
    }

    public void setTypewr(List<typewr> typewr) {
        this.typewr = typewr;
    }
}
