/*
 * Static helpers that convert between date-time strings, Date objects, epoch milliseconds and
 * short display text. Most methods parse with the yyyy/MM/dd HH:mm:ss pattern and first turn '-'
 * into '/' so dash-separated input also fits. Each call builds its own formatter, so no formatter
 * state is shared. A parse failure is printed, and the method returns a fallback that differs by
 * method: -1, null, the current date, the input string, an empty string, or a fixed comparison
 * result.
 */
package com.example.dawn.dawnsutils;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static final String TIME_FORMAT1 = "yyyy-MM-dd HH:mm:ss";// 定义最终返回的结果字符串格式。
    /**
     * Day-level slash pattern; the methods below append " HH:mm:ss" to it to get a full timestamp
     * pattern.
     */
    public static final String TIME_FORMAT_OSS_KEY = "yyyy/MM/dd";

    public static long getMilliFromString(String time) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT1, Locale.CHINA);
        // Stays -1 when parsing fails, so -1 is this method's failure result.
        long milli = -1;
        try {
            Date date = format.parse(time);
            milli = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return milli;
    }

    public static String getFormatTime(long millis) {
        return getFormatTime(millis, TIME_FORMAT1);
    }

    public static String getFormatTime(long millis, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(millis);
    }

    /**
     * 根据日期字符串获取日期对象,仅支持yyyy-MM-dd格式的日期字符串
     *
     * @return 获取到指定日期字符串的日期对象,解析失败时返回当前日期
     */
    public static Date getDateFromString(String dateStr) {
        SimpleDateFormat format = (SimpleDateFormat) DateFormat.getInstance();
        // The default instance's pattern is replaced, so only yyyy-MM-dd text parses;
        // parse(String) ignores any text after the date.
        format.applyPattern("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A failed parse leaves date null, which falls back to the current moment as the doc
        // comment promises.
        if (date == null) {
            date = new Date();
        }
        return date;
    }


    /**
     * 获取当前时间字符串
     */
    @SuppressLint("SimpleDateFormat")
    public static String GetNow() {
        // No locale is given, so the device default locale applies here, unlike the Locale.CHINA
        // formatters above.
        SimpleDateFormat format = new SimpleDateFormat(
                TIME_FORMAT_OSS_KEY + " HH:mm:ss");
        return format.format(new Date());
    }

    @SuppressWarnings("static-access")
    @SuppressLint("SimpleDateFormat")
    public static String Time_data(String time) {
        String times = null;
        SimpleDateFormat sdr = new SimpleDateFormat(TIME_FORMAT_OSS_KEY + " HH:mm:ss",
                Locale.CHINA);
        Date date;
        try {
            date = sdr.parse(time);
            // Keeps the first ten digits of the millisecond value, which for a 13-digit value
            // gives whole seconds, e.g. 1700000000123 becomes "1700000000".
            times = String.valueOf(date.getTime()).substring(0, 10);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        return times;
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDateTime(String dateString) {
        try {
            SimpleDateFormat formatter1 = new SimpleDateFormat(
                    TIME_FORMAT_OSS_KEY + " HH:mm:ss");
            ParsePosition pos = new ParsePosition(0);
            String s = dateString.replace("-", "/");
            // This parse overload returns null instead of throwing; formatting a null date then
            // throws, and the catch returns the input unchanged.
            Date date = formatter1.parse(s, pos);
            SimpleDateFormat formatter2 = new SimpleDateFormat("M月d日 H:mm");
            return formatter2.format(date);
        } catch (Exception ex) {
            return dateString;
        }
    }

    /**
     * 将时间字符串转换为相对当前时间的描述
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("SimpleDateFormat")
    public static String Fortime(String time) {
        String text_time = "";
        if (time == null || time.length() == 0) {
            return text_time;
        }
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT_OSS_KEY + " HH:mm:ss");
        Date date = new Date();
        try {
            if (time.indexOf("-") > 0) {
                time = time.replace("-", "/");
            }
            Date d = format.parse(time);
            // temp is elapsed milliseconds; for 5,400,000 ms, hour = 1 and min = 1,800,000 /
            // 60,000 = 30, giving "1小时前".
            long temp = date.getTime() - d.getTime();
            long hour = temp / 1000 / 3600;
            long min = temp % 3600000 / 1000 / 60;
            // The thresholds are checked in order; a time in the future can leave no branch
            // matching, so "" is returned.
            if (hour > 48) {
                DateFormat dateFormatter = DateFormat
                        .getDateInstance(DateFormat.SHORT);

                text_time = dateFormatter.format(d);
            } else if (hour >= 24 && hour <= 48) {
                text_time = "昨天";
            } else if (hour > 0 && hour < 24) {
                text_time = hour + "小时前";
            } else if (hour == 0 && min >= 3) {
                text_time = min + "分钟前";
            } else if (hour == 0 && min < 3) {
                text_time = "刚刚";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return text_time;
    }

    /**
     * 比较两个日期的大小
     *
     * @param o1 日期1
     * @param o2 日期2
     * @return 1表示o1>o2,-1表示o1<o2, 0表示o1=o2
     */
    @SuppressLint("SimpleDateFormat")
    public static int Compare(String o1, String o2) {

        SimpleDateFormat f = new SimpleDateFormat(TIME_FORMAT_OSS_KEY + " HH:mm:ss");
        Date d1, d2;
        try {
            // If o1 fails to parse, -1 is returned before o2 is parsed; if only o2 fails, 1 is
            // returned.
            d1 = f.parse(o1.replace("-", "/"));
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
        try {
            d2 = f.parse(o2.replace("-", "/"));
        } catch (ParseException e) {
            e.printStackTrace();
            return 1;
        }

        // Date.compareTo yields -1, 0 or 1 from the millisecond values.
        return d1.compareTo(d2);


    }
}
