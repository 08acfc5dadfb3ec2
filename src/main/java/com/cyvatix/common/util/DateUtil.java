/*
 * Converts between Date and text with a new SimpleDateFormat on each call, so no formatter is
 * shared between threads.
 */
package com.cyvatix.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期与字符串互转
 */
public class DateUtil {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd";

    public static Date parseDate(String date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern).parse(date);
    }

    public static String toString(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String toString(Date date) {
        return toString(date, DEFAULT_PATTERN);
    }

    /**
     * 时间戳(秒)按pattern取到对应精度；不是数字时按pattern解析文本
     */
    public static Date parseTimestamp(String timestamp, String pattern) throws ParseException {
        if (timestamp != null && timestamp.matches("\\d+")) {
            // Seconds are scaled to milliseconds, formatted, then parsed back, which drops
            // everything finer than the pattern: with yyyy-MM-dd the result is midnight of that
            // day in the default time zone.
            return parseDate(toString(new Date(Long.parseLong(timestamp) * 1000), pattern), pattern);
        }
        return parseDate(timestamp, pattern);
    }
}
