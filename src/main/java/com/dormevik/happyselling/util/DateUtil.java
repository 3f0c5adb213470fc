package com.dormevik.happyselling.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** Date parsing, formatting and comparing helpers. */
public class DateUtil {

    public static String dateToString(Date date, String format) {
        return date == null ? "" : new SimpleDateFormat(format).format(date);
    }

    public static Date stringToDate(String str, String format) {
        try {
            return new SimpleDateFormat(format).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /** yyyy-MM-dd of the given day. */
    public static String formatNowDate(Date date) {
        return dateToString(date, "yyyy-MM-dd");
    }

    /** True when day one is not before day two (yyyy年MM月dd日, as the application forms show dates). */
    public static boolean isDateOneBigger(String one, String two) {
        return isDateTimeOneBigger("yyyy年MM月dd日", one, two);
    }

    /** True when time one, parsed with format, is not before time two. */
    public static boolean isDateTimeOneBigger(String format, String one, String two) {
        Date d1 = stringToDate(one, format);
        Date d2 = stringToDate(two, format);
        return d1 != null && d2 != null && !d1.before(d2);
    }

    /** The span from start to end as "N天" or, with hours, "N小时"; "" when unparsable. */
    public static String getDateQu(String format, String end, String start) {
        Date e = stringToDate(end, format);
        Date s = stringToDate(start, format);
        if (e == null || s == null) {
            return "";
        }
        long minutes = (e.getTime() - s.getTime()) / 60000;
        if (format.contains("HH")) {
            return (minutes / 60) + "小时" + (minutes % 60 == 0 ? "" : (minutes % 60) + "分钟");
        }
        return (minutes / 1440 + 1) + "天";
    }

    /** Style 3: HH:mm for today, "昨天 HH:mm" for yesterday, MM-dd HH:mm this year, else yyyy-MM-dd. */
    public static String getDateString(long time, int style) {
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        Date d = c.getTime();
        if (style != 3) {
            return dateToString(d, "yyyy-MM-dd HH:mm");
        }
        if (c.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            return dateToString(d, "yyyy-MM-dd");
        }
        int days = now.get(Calendar.DAY_OF_YEAR) - c.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return dateToString(d, "HH:mm");
        }
        return days == 1 ? "昨天 " + dateToString(d, "HH:mm") : dateToString(d, "MM-dd HH:mm");
    }
}
