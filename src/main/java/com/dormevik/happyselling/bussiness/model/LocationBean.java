/*
 * Mutable address record split from country down to street, plus a full address line and
 * coordinates, each with a plain getter and setter.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/** a located address */
public class LocationBean extends Entity {

    private String Country;
    private String Province;
    private String City;
    private String Region;
    private String Street;
    /**
     * Address is separate from the part fields above: setting a part does not rebuild it, and
     * setting it does not update the parts.
     */
    private String Address;
    /**
     * Latitude and Longitude are held as strings, so a caller that needs numbers must parse them
     * and deal with empty or non-numeric text itself.
     */
    private String Latitude;
    private String Longitude;

    public String getCountry() {
        return Country;
    }

    /**
     * Every setter stores its argument unchanged, null included.
     */
    public void setCountry(String country) {
        this.Country = country;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        this.Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        this.City = city;
    }

    public String getRegion() {
        return Region;
    }

    public void setRegion(String region) {
        this.Region = region;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String street) {
        this.Street = street;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        this.Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        this.Longitude = longitude;
    }
}
