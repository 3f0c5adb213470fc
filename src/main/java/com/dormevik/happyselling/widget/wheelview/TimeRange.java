/*
 * A mutable pair of start and end Dates that Common reads to bound the wheel lists; nothing checks
 * their order or whether they are null.
 */
package com.dormevik.happyselling.widget.wheelview;

import java.util.Date;

/** The span of time a date-time wheel offers. */
public class TimeRange {
    private Date start_time;
    private Date end_time;

    public Date getStart_time() {
        return start_time;
    }

    public void setStart_time(Date start_time) {
        this.start_time = start_time;
    }

    public Date getEnd_time() {
        return end_time;
    }

    public void setEnd_time(Date end_time) {
        this.end_time = end_time;
    }
}
