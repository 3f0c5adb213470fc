/*
 * Collects the input of one schedule entry on a Request. Oid, Content, RemindTime, Public, Repeat,
 * Address, Lat, Lng, StartTime and EndTime are text, and there are two lists of Custid and Uid
 * strings. Setters store their arguments as given and getters return them, with no checks between
 * fields.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

import java.util.List;

public class ScheAddRequest extends Request {

    private String Oid;
    private String Content;
    private String RemindTime;
    private String Public;
    private String Repeat;
    private String Address;
    /**
     * Lat and Lng are strings, not numbers, so coordinates keep whatever text form the caller
     * supplied and are never range-checked here.
     */
    private String Lat;
    private String Lng;
    /**
     * StartTime and EndTime are independent strings, and nothing here relates one to the other.
     */
    private String StartTime;
    private String EndTime;
    /**
     * Both lists are stored by reference, so changes the caller makes after setCustid or setUid
     * show through the getters.
     */
    private List<String> Custid;
    private List<String> Uid;

    public String getOid() {
        return Oid;
    }

    public void setOid(String Oid) {
        this.Oid = Oid;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getRemindTime() {
        return RemindTime;
    }

    public void setRemindTime(String RemindTime) {
        this.RemindTime = RemindTime;
    }

    public String getPublic() {
        return Public;
    }

    public void setPublic(String Public) {
        this.Public = Public;
    }

    public String getRepeat() {
        return Repeat;
    }

    public void setRepeat(String Repeat) {
        this.Repeat = Repeat;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String Lat) {
        this.Lat = Lat;
    }

    public String getLng() {
        return Lng;
    }

    public void setLng(String Lng) {
        this.Lng = Lng;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public List<String> getCustid() {
        return Custid;
    }

    public void setCustid(List<String> Custid) {
        this.Custid = Custid;
    }

    public List<String> getUid() {
        return Uid;
    }

    public void setUid(List<String> Uid) {
        this.Uid = Uid;
    }
}
