package com.facebook.ads;

/**
 * Stand-in for Audience Network's AdError; the stand-in only ever reports no fill.
 */
public class AdError {

    static final AdError NO_FILL = new AdError("No fill");

    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
