/*
 * Gathers eleven contact fields as public strings with no accessors; as it implements Serializable
 * and holds only strings, it serializes as is.
 */
package com.dormevik.happyselling.bussiness.model;

import java.io.Serializable;

public class CardNetBean implements Serializable {
    public String name;
    public String unit;
    public String job;
    public String company;
    public String phone;
    public String mPhone;
    public String web;
    public String address;
    public String email;
    public String qq;
    public String weixin;
}
