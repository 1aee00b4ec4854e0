package com.calvebex.yilai.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Timestamps in seconds as text, and the server's "yyyy-MM-dd HH:mm:ss" times.
 */
public class TimeUtils {

    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Now, in seconds since the epoch, e.g. "1700000000".
     */
    public static String timeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * Seconds since the epoch as text, formatted with the pattern; "" for no or bad input.
     */
    public static String timeStamp2Date(String seconds, String format) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        try {
            return new SimpleDateFormat(format, Locale.CHINA).format(new Date(Long.parseLong(seconds.trim()) * 1000));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * A date text in the pattern, as seconds since the epoch ("0" when it does not parse).
     */
    public static String date2TimeStamp(String date, String format) {
        Date d = parse(date, format);
        return String.valueOf(d == null ? 0 : d.getTime() / 1000);
    }

    /**
     * The day of a server time: "2023-05-06 10:20:30" -> "2023-05-06". A timestamp (seconds or
     * milliseconds) is accepted too; other text is returned as it is.
     */
    public static String getDateToString(String time) {
        Date d = toDate(time);
        return d == null ? (time == null ? "" : time) : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
    }

    /**
     * How long ago a server time was: "刚刚", "5分钟前", "3小时前", "2天前", and the date
     * "yyyy-MM-dd" after 30 days. Text that is not a time is returned as it is.
     */
    public static String getTimeText(String time) {
        Date d = toDate(time);
        return d == null ? (time == null ? "" : time) : getTimeText(d.getTime());
    }

    private static String getTimeText(long millis) {
        long diff = (System.currentTimeMillis() - millis) / 1000;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            return diff / 3600 + "小时前";
        } else if (diff < 86400L * 30) {
            return diff / 86400 + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    // Server time text or a numeric timestamp (10 digits = seconds, else milliseconds).
    private static Date toDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String t = time.trim();
        if (t.matches("\\d+")) {
            long value = Long.parseLong(t);
            return new Date(t.length() <= 10 ? value * 1000 : value);
        }
        return parse(t, SERVER_FORMAT);
    }

    private static Date parse(String date, String format) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
