package com.calvebex.yilai.utils;

/**
 * Number words for labels such as "二居" (two rooms).
 */
public class StringUtil {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * 0..10 as a Chinese number word; other numbers as digits.
     */
    public static String getD(int num) {
        if (num >= 0 && num < DIGITS.length) {
            return DIGITS[num];
        }
        return String.valueOf(num);
    }
}
