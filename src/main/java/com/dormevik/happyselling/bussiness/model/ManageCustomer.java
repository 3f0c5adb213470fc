/*
 * Read-only row holding a name, a count and a date, each kept as a string with no setters.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class ManageCustomer extends Entity {
    private String Name;
    private String Count;
    private String Bdate;

    public String getName() {
        return Name;
    }

    public String getCount() {
        return Count;
    }

    public String getBdate() {
        return Bdate;
    }
}
