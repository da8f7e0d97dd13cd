package com.bk.basketbol.utils;

import java.text.SimpleDateFormat;

/**
 * A new formatter on each call, since SimpleDateFormat is not thread-safe.
 */
public class DateFormatter {

    /**
     * Fixture MatchDate as sent, with no time zone part, e.g. "2019-03-07T19:30:00".
     */
    public static SimpleDateFormat getLongFormatter() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    }

    /**
     * The day alone.
     */
    public static SimpleDateFormat getShortFormatter() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }
}
