/*
 * Holds a Bdate with a Count and a MaxCount, all as strings. Comparing Count with MaxCount needs
 * both parsed to numbers first, since as text "10" sorts before "9".
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class Card extends Entity{

    private String Bdate;
    private String Count;
    private String MaxCount;

    public String getBdate() {
        return Bdate;
    }

    public void setBdate(String Bdate) {
        this.Bdate = Bdate;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String Count) {
        this.Count = Count;
    }

    public String getMaxCount() {
        return MaxCount;
    }

    public void setMaxCount(String MaxCount) {
        this.MaxCount = MaxCount;
    }
}
