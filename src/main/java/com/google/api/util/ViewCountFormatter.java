/*
 * Lazily created singleton that turns a count into a short label with one decimal and a K, M or B
 * suffix.
 */
package com.google.api.util;

import java.util.Locale;

/**
 * Formats view counts for the video cards: 950 stays "950", 1200 gives "1.2K", 3400000 "3.4M".
 */
public class ViewCountFormatter {

    private static ViewCountFormatter instance;

    public static synchronized ViewCountFormatter getInstance() {
        if (instance == null) {
            instance = new ViewCountFormatter();
        }
        return instance;
    }

    public String format(long count) {
        // Counts below 1000, negative ones included, are printed whole.
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 1000000) {
            // Locale.US makes the decimal separator a dot whatever the device locale is.
            return String.format(Locale.US, "%.1fK", count / 1000.0);
        }
        if (count < 1000000000) {
            return String.format(Locale.US, "%.1fM", count / 1000000.0);
        }
        return String.format(Locale.US, "%.1fB", count / 1000000000.0);
    }
}
