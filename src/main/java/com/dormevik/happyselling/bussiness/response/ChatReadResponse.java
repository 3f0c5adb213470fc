/*
 * Extends Response with a list of ChatRead entries under List.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.ChatRead;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class ChatReadResponse extends Response {

    /**
     * In type position, List still means java.util.List.
     */
    private List<ChatRead> List;

    public List<ChatRead> getList() {
        return List;
    }

    public void setList(List<ChatRead> List) {
        this.List = List;
    }

}
