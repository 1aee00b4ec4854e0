package com.calvebex.yilai.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * Money text and error message helpers.
 */
public class StringUtils {

    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    /**
     * The number with two decimals, rounded half up ("12.5" -> "12.50"); "0.00" for empty text,
     * and the text unchanged when it is not a number.
     */
    public static String getTwoDecimal(String num) {
        if (TextUtils.isEmpty(num)) {
            return "0.00";
        }
        try {
            return new BigDecimal(num.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return num;
        }
    }

    /**
     * True when the text parses as a number; a lone "." or "-" typed into an amount does not.
     */
    public static boolean isAmount(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The message itself when it has Chinese text (a server message), otherwise (an exception
     * text such as "Failed to connect") a general network error for the user.
     */
    public static String isContainChinese(String msg) {
        if (msg != null && CHINESE.matcher(msg).find()) {
            return msg;
        }
        return "网络异常，请稍后重试";
    }
}
