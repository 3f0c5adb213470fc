/*
 * Pairs a title string with a url string in public fields filled by the only constructor.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class Model01 extends Entity {
    public String title;
    public String url;

    public Model01(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
