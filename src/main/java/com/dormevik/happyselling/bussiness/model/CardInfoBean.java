/*
 * Keeps a short card record as public fields with no accessors, plus phone and organization lists
 * whose nested types mirror, but are distinct from, those in CardDetailInfoBean. IsLast is text
 * here, while Cards and Comment hold it as an int.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CardInfoBean extends Entity{
    public String Bdate;
    public String ImgPath;
    public String Name;
    public String Oid;
    public String IsLast;

    public ArrayList<Telephones> Telephones;
    public static class Telephones implements Serializable{
        public String item;
        public String type;
    }

    public ArrayList<Organizations> Organizations;
    public static class Organizations implements Serializable{
        public String address;
        public String name;
        public String positional;
        public String type;
        public String unit;
    }
}
