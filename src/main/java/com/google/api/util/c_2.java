package com.google.api.util;

import java.util.Locale;

/**
 * Formats view counts for the video cards: 950 stays "950", 1200 gives "1.2K", 3400000 "3.4M".
 */
public class c_2 {

    private static c_2 instance;

    public static synchronized c_2 a() {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    public String a(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 1000000) {
            return String.format(Locale.US, "%.1fK", count / 1000.0);
        }
        if (count < 1000000000) {
            return String.format(Locale.US, "%.1fM", count / 1000000.0);
        }
        return String.format(Locale.US, "%.1fB", count / 1000000000.0);
    }
}
