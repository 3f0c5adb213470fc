/*
 * Keeps Address, Lat and Lng as three Strings reached through plain getters and setters.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/** the user's last sign-in */
public class SignLastBean extends Entity {

    private String Address;
    /**
     * Lat and Lng are text, so any numeric use must parse them first, and either may be null or
     * empty.
     */
    private String Lat;
    private String Lng;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        this.Lat = lat;
    }

    public String getLng() {
        return Lng;
    }

    public void setLng(String lng) {
        this.Lng = lng;
    }
}
