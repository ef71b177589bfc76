/*
 * Offers a blank-string test and a whole-day difference between two dates written in a given
 * pattern.
 */
package com.solnovel.app.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class StringUtils {

    public static boolean isBlank(String str) {
        // Whitespace-only text counts as blank, so "  " gives true, as does null.
        return str == null || str.trim().length() == 0;
    }

    /**
     * Whole days from start to end, both read with pattern: an end three days after start gives
     * 3, the day before gives -1. A value that does not parse gives -1.
     */
    public static long dateDiff(String start, String end, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // UTC has no daylight-saving shifts, so a 23-hour local day cannot truncate to one day
        // fewer.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // Integer division drops partial days toward zero; with a date-only pattern the
            // difference is always whole.
            return (format.parse(end).getTime() - format.parse(start).getTime()) / (24 * 60 * 60 * 1000L);
        } catch (ParseException e) {
            return -1;
        }
    }
}
