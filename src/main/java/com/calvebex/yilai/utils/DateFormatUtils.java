package com.calvebex.yilai.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text <-> millisecond timestamps for the date pickers: "yyyy-MM-dd", or "yyyy-MM-dd HH:mm"
 * when showTime is true.
 */
public class DateFormatUtils {

    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";

    public static String long2Str(long timestamp, boolean isPreciseTime) {
        return new SimpleDateFormat(getPattern(isPreciseTime), Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * Lenient, so "2022-1-1" reads as 2022-01-01. Text that does not parse gives 0.
     */
    public static long str2Long(String dateStr, boolean isPreciseTime) {
        try {
            return new SimpleDateFormat(getPattern(isPreciseTime), Locale.CHINA).parse(dateStr).getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return 0;
    }

    private static String getPattern(boolean showTime) {
        return showTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD;
    }
}
