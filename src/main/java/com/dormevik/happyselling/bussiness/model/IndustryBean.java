/*
 * Read-only Response subtype holding a list of industries, each with an id and a name.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Response;

import java.io.Serializable;
import java.util.List;

public class IndustryBean extends Response {
    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    /**
     * Rows implement Serializable and have no setters; both fields are Strings, so Java
     * serialization can write them.
     */
    public static class ListBean implements Serializable {
        private String Id;
        private String Name;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }
    }
}
