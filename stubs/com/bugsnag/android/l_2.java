/*
 * Stand-in for Bugsnag (shrinker name l_2): each thread's date format for the dates Bugsnag
 * writes, ISO 8601 in UTC with milliseconds (e.g. 2024-01-31T12:00:00.000Z).
 */
package com.bugsnag.android;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class l_2 extends ThreadLocal<DateFormat> {
    @Override
    protected DateFormat initialValue() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
