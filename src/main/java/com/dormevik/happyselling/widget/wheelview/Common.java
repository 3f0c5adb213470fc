/*
 * Builds string lists for cascading day, hour and minute wheels bounded by a TimeRange. Days are
 * compared as "yyyy.MM.dd" strings. An hour list starts at the start hour only on the start day
 * and ends at the end hour only on the end day. Minutes are clipped the same way, but only for the
 * matching day and hour. The ...ByDay methods read the given WheelViews' current selections, so
 * the hour list follows the day wheel and the minute list follows both.
 */
package com.dormevik.happyselling.widget.wheelview;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Item lists for the day ("yyyy.MM.dd"), hour ("0".."23") and minute ("0".."59") wheels, limited
 * to a TimeRange: the first day starts at the range's start time, the last day ends at its end.
 */
public class Common {

    private static String day(Date d) {
        // Uses the default time zone, like Calendar.getInstance in field, so day strings and hour
        // fields agree.
        return new SimpleDateFormat("yyyy.MM.dd").format(d);
    }

    private static int field(Date d, int field) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c.get(field);
    }

    private static List<String> range(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    public static List<String> buildDays(TimeRange range) {
        List<String> list = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTime(range.getStart_time());
        String last = day(range.getEnd_time());
        while (true) {
            String d = day(c.getTime());
            list.add(d);
            // Ends at the end day's string, or once the cursor passes the end time. A start at
            // 22:00 and an end at 01:00 two days later yields three days; a start after the end
            // yields just the start day.
            if (d.equals(last) || c.getTime().after(range.getEnd_time())) {
                break;
            }
            c.add(Calendar.DAY_OF_YEAR, 1);
        }
        return list;
    }

    public static List<String> buildHourListStart(TimeRange range) {
        return hours(day(range.getStart_time()), range);
    }

    public static List<String> buildMinuteListStart(TimeRange range) {
        return minutes(day(range.getStart_time()), field(range.getStart_time(), Calendar.HOUR_OF_DAY), range);
    }

    public static List<String> buildHoursByDay(WheelView dayView, TimeRange range) {
        return hours(dayView.getSelectedItem(), range);
    }

    public static List<String> buildMinutesByDayHour(WheelView dayView, WheelView hourView, TimeRange range) {
        // parseInt throws when the hour wheel is empty, because getSelectedItem then returns null.
        return minutes(dayView.getSelectedItem(), Integer.parseInt(hourView.getSelectedItem()), range);
    }

    private static List<String> hours(String d, TimeRange range) {
        int from = d.equals(day(range.getStart_time())) ? field(range.getStart_time(), Calendar.HOUR_OF_DAY) : 0;
        int to = d.equals(day(range.getEnd_time())) ? field(range.getEnd_time(), Calendar.HOUR_OF_DAY) : 23;
        return range(from, to);
    }

    private static List<String> minutes(String d, int hour, TimeRange range) {
        Date s = range.getStart_time(), e = range.getEnd_time();
        // For a range starting at 09:40, hour 9 on the start day gives minutes 40..59, and hour 10
        // gives 0..59.
        int from = d.equals(day(s)) && hour == field(s, Calendar.HOUR_OF_DAY) ? field(s, Calendar.MINUTE) : 0;
        int to = d.equals(day(e)) && hour == field(e, Calendar.HOUR_OF_DAY) ? field(e, Calendar.MINUTE) : 59;
        return range(from, to);
    }
}
