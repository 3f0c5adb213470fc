package com.dormevik.happyselling.util;

import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * Date text conversions: each method reads a date as the server or a screen writes it
 * ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy年MM月dd日 HH:mm", …) and writes it
 * with the given pattern. Text that is no date is returned unchanged.
 */
public class DataUtils {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd", "yyyy-MM", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd", "yyyy.MM.dd HH:mm",
            "yyyy.MM.dd", "yyyy年MM月dd日 HH:mm:ss", "yyyy年MM月dd日 HH:mm", "yyyy年MM月dd日", "yyyy年MM月"};

    private static Date parse(String s) {
        if (s == null) {
            return null;
        }
        String text = s.trim().replaceAll("\\s+", " ");
        for (String p : PATTERNS) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.CHINA);
            f.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = f.parse(text, pos);
            if (d != null && pos.getIndex() == text.length()) {
                return d;
            }
        }
        return null;
    }

    private static String format(String date, String pattern) {
        Date d = parse(date);
        return d == null ? date : new SimpleDateFormat(pattern, Locale.CHINA).format(d);
    }

    public static String formatDate(String date, String pattern) {
        return format(date, pattern);
    }

    public static String formatDate5(String date, String pattern) {
        return format(date, pattern);
    }

    public static String formatDateTime(String date, String pattern) {
        return format(date, pattern);
    }

    public static String formatDateAll(String date, String pattern) {
        return format(date, pattern);
    }

    public static String formatDateAll2(String date, String pattern) {
        return format(date, pattern);
    }

    public static String formatDateAll4(String date, String pattern) {
        return format(date, pattern);
    }

    /** Removes repeated items in place, keeping the first of each, and returns the same list. */
    public static <T> List<T> removeDuplicate(List<T> list) {
        List<T> unique = new ArrayList<>(new LinkedHashSet<>(list));
        list.clear();
        list.addAll(unique);
        return list;
    }

    public static String priceFormat(float price) {
        return new DecimalFormat("0.00").format(price);
    }
}
