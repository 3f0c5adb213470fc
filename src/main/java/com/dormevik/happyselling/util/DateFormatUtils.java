/*
 * Parses date strings with a SimpleDateFormat pattern supplied by the caller, then reformats,
 * compares or describes the result. Each method builds its own formatters on every call, using the
 * default locale and time zone. On a parse failure a method prints the stack trace and returns a
 * fallback ("", -1 or false) instead of throwing.
 */
package com.dormevik.happyselling.util;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtils {

	/**
	 * 格式化日期
	 * @param sDate
	 * @param dataFormat
	 * @param ResultFormat
	 * @return
	 */
	public static String formatDateAll(String sDate,String dataFormat,String ResultFormat){
		SimpleDateFormat sdf=new SimpleDateFormat(dataFormat);
		Date date=null;
		try {
			date = sdf.parse(sDate);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
		
		// The parsed Date is rendered in the second pattern, e.g. "08:05" read with "HH:mm" and
		// written with "H时" gives "8时".
		DateFormat df=new SimpleDateFormat(ResultFormat);
		return 	df.format(date);
	}
	
	
	
	
	  /**
	   * Returns epoch milliseconds from Date.getTime, not seconds; any exception, including a null
	   * timeStr or a bad pattern, gives -1.
	   */
	  public static Long timeStrToSecond(String timeStr,String dataFormat) {  
	        try {  
	        	 long resule=-1;  
		    		SimpleDateFormat sdf=new SimpleDateFormat(dataFormat);
		    		resule=sdf.parse(timeStr).getTime();
		    		
	            return resule;  
	        } catch (Exception e) {  
	        	e.printStackTrace();
	        }  
	        return -1L;  
	    }
	  

	/**
	 * 返回上午或下午
	 * @param sDate
	 * @return
	 */
	public static String formatMorAfter(String sDate,String dataFormat){
		SimpleDateFormat sdf=new SimpleDateFormat(dataFormat);
		Date date=null;
		try {
			date = sdf.parse(sDate);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
		
		// getHours is 0 to 23 in the default time zone, so 11:59 gives 上午 and 12:00 gives 下午.
		return date.getHours()>11?"下午":"上午";
	}
	
	public static boolean formatCompareDate(String sDate1,String dataFormat1,String sDate2,String dataFormat2){
		SimpleDateFormat sdf=new SimpleDateFormat(dataFormat1);
		SimpleDateFormat sdf2=new SimpleDateFormat(dataFormat2);
		Date date1=null;
		Date date2=null;
		try {
			date1 = sdf.parse(sDate1);
			date2 = sdf2.parse(sDate2);
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
		// The comparison is strict, so equal instants return false, the same value that a parse
		// failure returns.
		return date1.getTime()>date2.getTime();
	}
	
	
	@SuppressLint("SimpleDateFormat")
	public static String formatTime(String time,String DateFormat1) {
        
        String newsTime = "";
        if (time == null) {
            newsTime =  "";
        } else {

        try {
           SimpleDateFormat sdf=new SimpleDateFormat(DateFormat1);
            Date dt = sdf.parse(time);
            // Elapsed minutes as a float, e.g. a time parsed 90 seconds ago gives 1.5; a time in
            // the future gives a negative value and lands in the first branch.
            float interval = (new Date().getTime() - dt.getTime())
                    / (60 * 1000f);
            if (interval < 1) {
               newsTime = "刚刚";
            } else if (interval < 60 && interval >= 1) {
               newsTime = ((int) interval) + "分钟前";
            } else if (interval > 60 && interval < 3 * 60) {
              // Integer division truncates, so 150 minutes becomes 2小时前.
              newsTime = ((int) interval) / 60 + "小时前";
            } else if (interval > 3 * 60 && interval < 24 * 60) {
               // From 3 to 24 hours ago only the clock time is shown; anything older shows month
               // and day.
               DateFormat df2 = new SimpleDateFormat("HH:mm");
               newsTime = df2.format(dt);
            } else {
                DateFormat df2 = new SimpleDateFormat("MM月dd日");
                newsTime = df2.format(dt);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        }

       return newsTime;
    }
}
